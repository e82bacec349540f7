/*
 * Decryption contract in which implementers supply only the byte-array decrypt. The defaults
 * Base64-decode text input first, and can then turn the plaintext into a String with a given
 * charset.
 */
package app.crypto;



import java.nio.charset.Charset;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.codec.Base64;

public interface Decryptor {

     byte[] decrypt(byte[] bytes);

     default byte[] decrypt(String base64EncodeStr) {
        return this.decrypt(Base64.decode(base64EncodeStr));
    }


     default String decryptToString(String base64EncodeStr, Charset charset) {
        return StrUtil.str(this.decrypt(base64EncodeStr), charset);
    }
}
