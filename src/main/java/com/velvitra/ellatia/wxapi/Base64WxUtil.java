package com.velvitra.ellatia.wxapi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Byte helper of the WeChat share: reads a stream (the share thumbnail) into bytes.
 */
public class Base64WxUtil {

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] inputStreamToByte(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
