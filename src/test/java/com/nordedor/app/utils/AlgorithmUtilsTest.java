/*
 * Robolectric test of AlgorithmUtils. Md532 gives a lowercase hex MD5. The app DES key is built
 * from characters 8 to 15 of the MD5 of today's date, so text encoded with encodeDes decrypts with
 * that key.
 */
package com.nordedor.app.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlgorithmUtilsTest {
    @Test
    public void md5AndTheDailyDesKey() throws Exception {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AlgorithmUtils.Md532("123456"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, TimeUtils.getTimeYMD());
        // Eight hex characters give the eight bytes that DESKeySpec reads.
        Key key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(AlgorithmUtils.Md532(today).substring(8, 16).getBytes()));
        assertArrayEquals(key.getEncoded(), AlgorithmUtils.getAppDESKey().getEncoded());
        // Plain "DES" takes the provider's default mode and padding, so the round trip shows that
        // encodeDes uses the same defaults.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] sealed = AlgorithmUtils.encodeDes("token 令牌".getBytes(StandardCharsets.UTF_8));
        assertEquals("token 令牌", new String(cipher.doFinal(sealed), StandardCharsets.UTF_8));
    }
}
