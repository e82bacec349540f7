/*
 * Runs symmetric encryption and decryption through one CipherWrapper built from a transformation
 * string, a SecretKey and optional algorithm parameters. Construction calls initAlgorithm, which
 * stores the key and builds the wrapper, and then initParams, which chooses default parameters and
 * passes them to setSpec. That order matters, because initParams reads the wrapper's cipher. A
 * ZeroPadding transformation runs as NoPadding: padIfNeeded appends zero bytes before encryption,
 * and unpadIfNeeded strips trailing zeros after decryption.
 */
package app.crypto;




import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.lang.Opt;
import cn.hutool.crypto.CryptoException;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.CipherWrapper;

/**
 * One shared CipherWrapper is re-initialised on every call, so the lock keeps init and doFinal
 * from interleaving between threads.
 */
public class SymmetricCipher implements Encryptor, Decryptor, Serializable {
    public final Lock lock = new ReentrantLock();

    /**
     * Set only by initAlgorithm when the transformation names ZeroPadding. It switches on manual
     * padding in encrypt and trimming in decrypt.
     */
    public boolean zeroPadding;
    public SecretKey secretKey;
    public CipherWrapper cipherEngine;

    public SymmetricCipher(CipherType algorithm) {
        this(algorithm, (byte[]) null);
    }

    public SymmetricCipher(CipherType algorithm, byte[] key) {
        this(algorithm.getName(), key);
    }

    public SymmetricCipher(CipherType algorithm, SecretKey key) {
        this(algorithm.getName(), key);
    }

    public SymmetricCipher(String algorithm) {
        this(algorithm, (byte[]) null);
    }

    public SymmetricCipher(String algorithm, byte[] key) {
        this(algorithm, SecureUtil.generateKey(algorithm, key));
    }

    public SymmetricCipher(String algorithm, SecretKey key) {
        this(algorithm, key, null);
    }

    public SymmetricCipher(String algorithm, SecretKey key, AlgorithmParameterSpec spec) {
        initAlgorithm(algorithm, key);
        initParams(algorithm, spec);
    }

    public SymmetricCipher initAlgorithm(String algorithm, SecretKey key) {
        Assert.notBlank(algorithm, "'algorithm' must be not blank !");
        this.secretKey = key;
        String padding = Padding.ZeroPadding.name();
        // Example: "AES/ECB/ZeroPadding" becomes "AES/ECB/NoPadding" and zeroPadding becomes true,
        // so the provider only ever sees NoPadding.
        if (algorithm.contains(padding)) {
            algorithm = StrUtil.replace(algorithm, padding, Padding.NoPadding.name());
            this.zeroPadding = true;
        }
        this.cipherEngine = new CipherWrapper(algorithm);
        return this;
    }

    public final Cipher getCipher(int mode) throws InvalidAlgorithmParameterException, InvalidKeyException {

        // Re-initialises the shared wrapped cipher for the given mode with the stored key on every
        // call. Callers in this class hold the lock while using the returned Cipher.
        return cipherEngine.initMode(mode, secretKey).getCipher();

    }
    @Override
    public byte[] decrypt(byte[] data) {


        this.lock.lock();
        byte[] result = new byte[0];
        int blockSize;
        try {

            // Mode 2 is Cipher.DECRYPT_MODE.
            Cipher cipher = this.getCipher(2);

            // The block size is captured while the lock is held so that unpadding can use it after
            // the lock is released.
            blockSize = cipher.getBlockSize();

            result = cipher.doFinal(data);
        } catch (Exception e) {

            // Any failure, such as a wrong key or bad padding, is rethrown unchecked as
            // CryptoException, and the finally block releases the lock in either case.
            throw new CryptoException(e);
        } finally {

            this.lock.unlock();
        }
        // Unpadding works only on the local result array, so it can run outside the lock.
        result = unpadIfNeeded(result, blockSize);
        return result;
    }

    /**
     * 加密
     *
     * @param data 数据
     * @return 加密后的bytes
     */
    @Override
    public byte[] encrypt(byte[] data) {


        this.lock.lock();

        try {
            // Mode 1 is Cipher.ENCRYPT_MODE.
            Cipher cipher = this.getCipher(1);
            // Padding uses the cipher's block size and must run before doFinal, because NoPadding
            // rejects input that is not a whole number of blocks.
            data = padIfNeeded(data, cipher.getBlockSize());
            byte[] result = cipher.doFinal(data);

            return result;
        } catch (Exception e) {

            throw new CryptoException(e);
        } finally {

            this.lock.unlock();
        }

    }

    public final SymmetricCipher initParams(String algorithm, AlgorithmParameterSpec params) {


        // With no explicit params, the IV the freshly built cipher reports is reused, if any. PBE
        // algorithms get a PBEParameterSpec with that IV, or a random 8-byte salt, and 100
        // iterations. AES gets an IvParameterSpec only when an IV exists. Any other algorithm
        // keeps null.
        if (params == null) {
            byte[] iv = (byte[]) Opt.ofNullable(this.cipherEngine).map((p) -> {
                return p.getCipher();
            }).map((p) -> {
                return p.getIV();
            }).get();
            if (StrUtil.startWithIgnoreCase(algorithm, "PBE")) {
                byte[] salt = iv == null ? RandomUtil.randomBytes(8) : iv;
                params = new PBEParameterSpec(salt, 100);
            } else if (StrUtil.startWithIgnoreCase(algorithm, "AES") && iv != null) {
                params = new IvParameterSpec(iv);
            }

        }
        return this.setSpec(params);
    }

    /**
     * Example with block size 16: 20 bytes leave remainder 4, so the array is resized to 20 + 16 -
     * 4 = 32, and the added bytes are zero. Inputs of 32 bytes or 0 bytes are returned unchanged.
     */
    public final byte[] padIfNeeded(byte[] data, int blockSize) {
        if (this.zeroPadding) {
            int length = data.length;
            int remainder = length % blockSize;
            if (remainder > 0) {
                data = ArrayUtil.resize(data, length + blockSize - remainder);
            }
        }

        return data;
    }

    /**
     * Trims only when zero padding is on, the block size is positive and the length is a whole
     * number of blocks. It then drops every trailing zero byte, so plaintext that itself ends in
     * zeros loses them too, and an all-zero result becomes empty.
     */
    public final byte[] unpadIfNeeded(byte[] data, int blockSize) {
        if (this.zeroPadding && blockSize > 0) {
            int length = data.length;
            if (length % blockSize == 0) {
                // strip trailing zero bytes
                int end = length - 1;
                while (end >= 0 && data[end] == 0) {
                    end--;
                }
                data = ArrayUtil.resize(data, end + 1);
            }
        }

        return data;
    }

    /**
     * Replaces the parameters held by the wrapper and returns this for chaining.
     */
    public SymmetricCipher setSpec(AlgorithmParameterSpec params) {
        this.cipherEngine.setParams(params);
        return this;
    }
}
