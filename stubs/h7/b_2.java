// Stand-in for the Volcengine TOS object storage SDK (obfuscated names V6.*, h7.* in the app), which
// no registry serves: an upload stores the file with the app's API server instead, at
// PUT {API base}/tos/{bucket}/{object key}, and answers with what the server sends back.
// This is the basic put-object input (PutObjectBasicInput): k() sets the bucket, n() the key.
package h7;

public class b_2 {
    private String bucket;
    private String key;

    public b_2 k(String bucket) {
        this.bucket = bucket;
        return this;
    }

    public b_2 n(String key) {
        this.key = key;
        return this;
    }

    public String bucket() {
        return bucket;
    }

    public String key() {
        return key;
    }
}
