// Stand-in for the Volcengine TOS object storage SDK (obfuscated names V6.*, h7.* in the app), which
// no registry serves: an upload stores the file with the app's API server instead, at
// PUT {API base}/tos/{bucket}/{object key}, and answers with what the server sends back.
// This is the SDK's exception (TosException), unchecked as there.
package V6;

public class f_2 extends RuntimeException {
    public f_2(String message, Throwable cause) {
        super(message, cause);
    }
}
