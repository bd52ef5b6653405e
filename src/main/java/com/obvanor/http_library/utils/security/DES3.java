/*
 * Encrypts a UTF-8 string with triple DES in ECB mode with PKCS5 padding and returns the
 * ciphertext as Base64.
 */
package com.obvanor.http_library.utils.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES 加密，结果为 Base64 字符串
 */
public class DES3 {

    /**
     * 密钥不足 24 字节时抛出 InvalidKeyException
     */
    public static String encode(String plainText, String secretKey) throws Exception {
        // Length counts UTF-8 bytes, not characters, and only the first 24 bytes are used.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes(StandardCharsets.UTF_8));
        Key key = SecretKeyFactory.getInstance("DESede").generateSecret(spec);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Padding always adds 1 to 8 bytes: 5 bytes become 8, and 8 become 16.
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the result on one line; 16 bytes give 24 characters.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
