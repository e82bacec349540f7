// Stand-in for the Volcengine TOS object storage SDK (obfuscated names V6.*, h7.* in the app), which
// no registry serves: an upload stores the file with the app's API server instead, at
// PUT {API base}/tos/{bucket}/{object key}, and answers with what the server sends back.
// This is the put-object-from-file input (PutObjectFromFileInput): j() sets the basic input, i() the file.
package h7;

public class c_2 {
    private b_2 input;
    private String filePath;

    public c_2 j(b_2 input) {
        this.input = input;
        return this;
    }

    public c_2 i(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public b_2 input() {
        return input;
    }

    public String filePath() {
        return filePath;
    }
}
