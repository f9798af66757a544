/*
 * Builds strings of random decimal digits from one shared Random.
 */
package com.ralvenor.lrmutils.OtherUtils;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /** A string of length random decimal digits. */
    public static String getRandom(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each digit is 0 to 9, so leading zeros occur, e.g. "007"; length 0 gives "".
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
