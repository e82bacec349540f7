/*
 * Encryption contract whose defaults turn text into bytes with the given charset and pass them to
 * the single abstract encrypt. They can also Base64-encode the resulting ciphertext into a String.
 */
package app.crypto;


import java.nio.charset.Charset;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.codec.Base64Encoder;

public interface Encryptor {

    byte[] encrypt(byte[] bytes);

    default byte[] encryptText(String dataStr, Charset charset) {
        return this.encrypt(StrUtil.bytes(dataStr, charset));
    }

    default String encryptToBase64(String dataStr, Charset charset) {
        return Base64Encoder.encode(this.encryptText(dataStr, charset));
    }


}
