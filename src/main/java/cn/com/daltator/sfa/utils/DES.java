/*
 * Encrypts and decrypts strings with DES and exchanges the ciphertext as Base64 text without line
 * breaks. The public methods convert the string and key to bytes and call the private byte-level
 * routines. Those routines build a secret key from the key bytes and a cipher in the provider's
 * default DES mode and padding. Any failure yields null instead of an exception.
 */
package cn.com.daltator.sfa.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DES {
    public static final String DES = "DES";

    public static String encrypt(String src){
        // Uses a fixed built-in key; text encrypted this way can only be read back with the
        // one-argument decrypt or the same key.
        return encrypt(src, "YOUR_KEY");
    }

    /**
     * @param src  需要加密的字符串
     * @param pass 加密密钥
     * @return 返回加密后的Base64字符串
     */
    public static String encrypt(String src, String pass) {
        String result = null;
        try {
            // Both the text and the key are converted with the platform default charset, and
            // decrypt converts back the same way, so non-ASCII text round-trips only where that
            // charset matches.
            byte[] byteResult = encrypt(src.getBytes(), pass.getBytes());
            result = new String(Base64.encode(byteResult,Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
        }
        return result;
    }

    public static String decrypt(String src) {
        return decrypt(src, "YOUR_KEY");
    }

    /**
     * @param src  加密的Base64字符串
     * @param pass 密钥
     * @return 返回解密的字符串
     */
    public static String decrypt(String src, String pass) {
        if (src == null) {
            return null;
        }
        String result = null;
        try {
            // Null input already returned null above; invalid Base64, a wrong key or bad padding
            // all end in the catch and also yield null, so a null result does not tell these cases
            // apart.
            byte[] resultByte = decrypt(Base64.decode(src,Base64.NO_WRAP), pass.getBytes());
            result = new String(resultByte);
        } catch (Exception e) {
        }
        return result;
    }


    private static byte[] encrypt(byte[] src, byte[] pass) throws Exception {
        // 随机数源
        SecureRandom random = new SecureRandom();
        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(pass);
        // 创建一个密匙工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // 将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(DES);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
        // 正式执行加密操作
        return cipher.doFinal(src);
    }

    private static byte[] decrypt(byte[] src, byte[] pass) throws Exception {
        // 随机数源
        SecureRandom random = new SecureRandom();
        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(pass);
        // 创建一个密匙工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // 将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(DES);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);
        // 正式执行解密操作
        return cipher.doFinal(src);
    }
}
