/*
 * Request data for a file upload: the header map inherited from Headers2, plus one FileParam that
 * holds the form field name, file name, content type and an InputStream of the content.
 */
package app.net;

import java.io.InputStream;

public class FileRequest extends Headers2{
    public static class FileParam {
        public String contentType;
        public String fieldName;
        /**
         * The stream is only stored here, not read or closed.
         */
        public InputStream stream;
        public String fileName;

        public FileParam(String fieldName, InputStream stream, String fileName, String contentType) {
            this.fieldName = fieldName;
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
    public FileParam file;
}
