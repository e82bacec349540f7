package app.crypto;

import app.text.StringUtils;

import java.nio.charset.Charset;

import app.codec.Base64Encoder;

public interface Encryptor {

    byte[] encrypt(byte[] bytes);

    default byte[] encryptText(String dataStr, Charset charset) {
        return this.encrypt(StringUtils.bytes(dataStr, charset));
    }

    default String encryptToBase64(String dataStr, Charset charset) {
        // Returns the ciphertext as Base64, the input Decryptor.decrypt(String) expects.
        return Base64Encoder.encode(this.encryptText(dataStr, charset));
    }


}
