/*
 * Hashes text with MD5 and writes the 16-byte digest as 32 lower-case hex digits.
 */
package com.ralvenor.lrmutils.OtherUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /** The 32-character lower-case hex MD5 of s (UTF-8). */
    public static String getMD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // High nibble first; the mask drops sign extension, so byte -1 gives "ff" rather
                // than a negative digit.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Not expected, since the Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
