// Stand-in for Minecraft's net.minecraft.util.RandomSource, over java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * A class in this stub; Minecraft's RandomSource is an interface.
 */
public class RandomSource {
    private final Random random = new Random();

    /** createThreadSafe */
    public static RandomSource m_216337_() { return new RandomSource(); }

    /** nextLong */
    public long m_188505_() { return random.nextLong(); }

    /** nextInt */
    public int m_188503_(int bound) { return random.nextInt(bound); }

    /** nextFloat */
    public float m_188501_() { return random.nextFloat(); }
}
