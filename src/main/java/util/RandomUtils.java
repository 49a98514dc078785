package util;

import java.util.Random;

/**
 * One shared Random; a test may set it before use to make the draws predictable.
 */
public final class RandomUtils {
    public static Random random;

    public static synchronized Random getInstance() {
        if (random == null) {
            random = new Random();
        }
        return random;
    }
}
