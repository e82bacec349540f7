/*
 * Builds AES ciphers on top of SymmetricCipher by assembling a transformation string and handing
 * the key and parameters up. The enum-based overloads forward the enum names to the String-based
 * ones. The four- and two-argument String chains end in the last constructor, which formats
 * "AES/mode/padding". The no-mode constructors pass CipherType.AES straight to SymmetricCipher.
 * Byte-array keys become a SecretKey through SecureUtil.generateKey. A byte-array IV becomes an
 * IvParameterSpec only when it is non-empty; otherwise the spec is null.
 */
package app.crypto;




import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.Mode;

public class AesCipher extends SymmetricCipher {

    public AesCipher() {
        super(CipherType.AES);
    }

    public AesCipher(byte[] key) {
        super(CipherType.AES, key);
    }

    public AesCipher(SecretKey secretKey) {
        super(CipherType.AES, secretKey);
    }

    public AesCipher(Mode mode, Padding padding) {
        this(mode.name(), padding.name());
    }

    public AesCipher(Mode mode, Padding padding, byte[] key) {
        this(mode, padding, key, null);
    }

    public AesCipher(Mode mode, Padding padding, byte[] key, byte[] iv) {
        this(mode.name(), padding.name(), key, iv);
    }

    public AesCipher(Mode mode, Padding padding, SecretKey key) {
        this(mode, padding, key, (AlgorithmParameterSpec) null);
    }

    public AesCipher(Mode mode, Padding padding, SecretKey key, byte[] iv) {
        this(mode, padding, key, ArrayUtil.isEmpty(iv) ? null : new IvParameterSpec(iv));
    }

    public AesCipher(Mode mode, Padding padding, SecretKey key, AlgorithmParameterSpec params) {
        this(mode.name(), padding.name(), key, params);
    }

    public AesCipher(String mode, String padding) {
        this(mode, padding, (byte[]) null);
    }

    public AesCipher(String mode, String padding, byte[] key) {
        this(mode, padding, key, null);
    }

    public AesCipher(String mode, String padding, byte[] key, byte[] iv) {
        // A null or empty iv yields a null spec, which SymmetricCipher.initParams then replaces
        // with an IvParameterSpec built from the cipher's own IV when it reports one.
        this(mode, padding, SecureUtil.generateKey(CipherType.AES.getName(), key)
            , ArrayUtil.isEmpty(iv) ? null : new IvParameterSpec(iv));
    }

    public AesCipher(String mode, String padding, SecretKey key) {
        this(mode, padding, key, null);
    }

    public AesCipher(String mode, String padding, SecretKey key, AlgorithmParameterSpec params) {
        // Example: mode "CBC" and padding "PKCS5Padding" give "AES/CBC/PKCS5Padding". A
        // "ZeroPadding" name is later rewritten to NoPadding by initAlgorithm, which pads by hand
        // instead.
        super(StrUtil.format("AES/{}/{}", mode, padding), key, params);
    }
}
