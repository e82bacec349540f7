// Stand-in for the Volcengine TOS object storage SDK (obfuscated names V6.*, h7.* in the app), which
// no registry serves: an upload stores the file with the app's API server instead, at
// PUT {API base}/tos/{bucket}/{object key}, and answers with what the server sends back.
// This is the put-object-from-file output (PutObjectFromFileOutput): c() gives the basic output,
// whose a() is the ETag and b() the CRC64 that the server answered.
package h7;

public class d {
    private final Basic basic;

    public d(String etag, String crc64) {
        this.basic = new Basic(etag, crc64);
    }

    public Basic c() {
        return basic;
    }

    public static class Basic {
        private final String etag;
        private final String crc64;

        Basic(String etag, String crc64) {
            this.etag = etag;
            this.crc64 = crc64;
        }

        public String a() {
            return etag;
        }

        public String b() {
            return crc64;
        }
    }
}
