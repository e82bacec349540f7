// Stand-in for the Volcengine TOS object storage SDK (obfuscated names V6.*, h7.* in the app), which
// no registry serves: an upload stores the file with the app's API server instead, at
// PUT {API base}/tos/{bucket}/{object key}, and answers with what the server sends back.
// This is the client builder (TOSV2ClientBuilder); b() builds a client.
package V6;

public class d {
    /** region, endpoint, access key, secret key, session token. The endpoint is not called. */
    public b_2 b(String region, String endpoint, String accessKey, String secretKey, String securityToken) {
        return new b_2(securityToken);
    }
}
