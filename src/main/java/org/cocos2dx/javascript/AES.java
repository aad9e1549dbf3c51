/*
 * Encrypts a text with AES in ECB mode under a fixed built-in key and returns the ciphertext as
 * lowercase hex, or an empty string when any step throws.
 */
package org.cocos2dx.javascript;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与游戏服务器约定的加密：AES/ECB/PKCS5Padding，UTF-8明文，结果为十六进制文本，可直接放在URL参数里
 */
public class AES {
    private static final String KEY = "qdd.game.aes.key";

    public static String encode(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            StringBuilder hex = new StringBuilder();
            // PKCS5 padding always adds 1 to 16 bytes, so 5 bytes of UTF-8 become one 16-byte
            // block and 32 hex characters, while exactly 16 bytes become 32 bytes and 64
            // characters; "%02x" writes a negative byte such as -1 as "ff".
            for (byte b : cipher.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
