/*
 * Helpers for an MD5 hex digest, a DES key built from the digest of TimeUtils.getTimeYMD(), DES
 * encryption, Base64 encoding and URL encoding. encodeDes gets its key from getAppDESKey, which
 * hashes the date string with Md532 and keeps eight hex characters. The ciphertext can then go
 * through toBase64 and toUrlEncode. The key changes whenever the date string does, so decryption
 * needs the same day's string. On failure, Md532 returns null, encodeDes an empty array and
 * toUrlEncode an empty string.
 */
package com.nordedor.app.utils;

import android.util.Base64;
import android.util.Log;

import java.net.URLEncoder;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AlgorithmUtils {

    /**
     * MD5摘要，返回32位小写十六进制字符串，出错时返回null
     */
    public static String Md532(final String src) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};

        String ret = null;
        try {
            // getBytes uses the default charset, which is UTF-8 on Android; a null src throws
            // here, is caught, and null is returned.
            byte[] btInput = src.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            // MD5 yields 16 bytes, so the result is 32 characters.
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                // The byte is signed, so the mask matters: 0xAB is -85, which widens to
                // 0xFFFFFFAB, and >>> 4 gives 0x0FFFFFFA; & 0xf leaves 0xA, giving 'a'.
                byte byte0 = md[i];
                // 高4位
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                // 低4位
                str[k++] = hexDigits[byte0 & 0xf];
            }
            // 返回摘要的十六进制字符串
            ret = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 根据当天日期的MD5生成DES密钥
     */
    public static Key getAppDESKey() throws Exception {
        // substring(8, 16) takes eight of the 32 hex characters, whose ASCII bytes fill the 8
        // bytes DESKeySpec reads; a null digest throws here and reaches the caller.
        String str = Md532(TimeUtils.getTimeYMD()).substring(8, 16);

        // Hex characters are single-byte ASCII, so str.getBytes() is exactly 8 bytes long.
        DESKeySpec dks = new DESKeySpec(str.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Key key = keyFactory.generateSecret(dks);

        return key;
    }

    /**
     * 数据DES加密，出错时返回空数组
     *
     * @param word 要加密的数据
     */
    public static byte[] encodeDes(byte[] word) {

        byte[] encryptedData = new byte[0];
        try {

            // "DES" names only the algorithm, so the mode and padding are the provider's defaults.
            SecureRandom random = new SecureRandom();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, getAppDESKey(), random);

            encryptedData = cipher.doFinal(word);
        } catch (Exception e) {
            // Any failure, including key creation, leaves the empty array to be returned.
            Log.e("hehe", "encodeDes--  " + e.toString());
            e.printStackTrace();
        }

        return encryptedData;

    }

    public static byte[] toBase64(byte[] word) {
        // Base64.DEFAULT pads with '=', wraps lines at 76 characters and ends with a newline, and
        // all of these reach toUrlEncode.
        byte[] encodedString = Base64.encode(word, Base64.DEFAULT);
        return encodedString;
    }

    public static String toUrlEncode(byte[] word) {

        String retString = "";

        try {
            // Base64 output is ASCII, so decoding it as a String loses nothing; URLEncoder then
            // turns '+' into %2B, '/' into %2F, '=' into %3D and a newline into %0A.
            retString = URLEncoder.encode(new String(word), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retString;
    }
}
