/*
 * One shared Random picks integers in an inclusive range. For 3 and 5, nextInt(3) gives 0–2, so
 * results run from 3 to 5; min must not exceed max.
 */
package com.pelletro.limitroll.Utils;

import java.util.Random;

public class RandomUtil {
    private static final Random random = new Random();

    /**
     * 取 min 到 max 之间的随机整数（含两端）
     */
    public static int getRandomNum(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
