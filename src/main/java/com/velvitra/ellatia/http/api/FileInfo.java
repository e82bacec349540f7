package com.velvitra.ellatia.http.api;

import java.io.Serializable;

/**
 * One uploaded file of a complaint or upload: its type ("0" picture, "1" video) and its object
 * path in the bucket.
 */
public class FileInfo implements Serializable {
    private String fileType;
    private String filePath;

    public FileInfo(String fileType, String filePath) {
        this.fileType = fileType;
        this.filePath = filePath;
    }
}
