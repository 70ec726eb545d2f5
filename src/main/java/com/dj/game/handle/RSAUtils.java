/*
 * Encrypts bytes with an RSA public key given as a Base64 X.509 string, using
 * RSA/ECB/PKCS1Padding. The plaintext is cut into chunks of at most 117 bytes, and the cipher
 * blocks are concatenated in order. encryptedDataOnJava wraps this for strings: UTF-8 bytes go in,
 * Base64 text comes out, and any exception becomes a null return.
 */
package com.dj.game.handle;

import com.huawei.hms.support.log.common.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     *
     * 以RSA非对称加密进行加密
     *
     */

    /**
     * 加密算法RSA
     */
    public static final String KEY_ALGORITHM = "RSA";
    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";


    /**
     * 算法内部字符集
     */
    public static final String _charset = "UTF-8";

    /**
     * RSA加密明文最大长度117字节, 需要小于1024位
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * 密钥长度为1024位
     */
    private static final int _rsa_keysize = 1024;



    /**
     * 功能说明：公钥加密
     * 参数：data 待加密字节数组 ,keyString 服务器公钥
     * 返回值：公钥加密后的字节数组
     * */
    public static byte[] encryptByPublicKey(byte[] data, String keyString) throws Exception {

        X509EncodedKeySpec x509 = new X509EncodedKeySpec(Base64.decode(keyString));
        KeyFactory keyFactory;

        // 读取公钥
        keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(x509);
        // 读填充方式
        Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Example: 300 bytes are split at offsets 0, 117 and 234 into chunks of 117, 117 and 66.
        // With a 1024-bit key each chunk gives 128 bytes, so the output is 384 bytes.
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // offSet is recomputed from the chunk counter i after each pass; empty input skips the
        // loop and returns an empty array.
        for (int offSet = 0, i = 0; inputLen - offSet > 0; offSet = i * MAX_ENCRYPT_BLOCK) {
            byte[] cache;
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                // 117 is a 128-byte modulus minus the 11 bytes of PKCS#1 v1.5 padding; each
                // doFinal encrypts one independent chunk.
                cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();

        return encryptedData;
    }





    /**
     * @param data   加密的数据
     * @param keyString 密钥串
     * @return 加密后的 Base64 字符串，加密失败时返回 null
     */
    public static String encryptedDataOnJava(String data, String keyString) {
        try {
            // A null data or key throws inside the try, so callers see null instead of an
            // exception.
            return Base64.encode(RSAUtils.encryptByPublicKey(data.getBytes(_charset), keyString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
