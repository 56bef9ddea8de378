// Stand-in for the host (Minecraft): a level's seeded random numbers.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {

    private final Random random;

    public RandomSource(long seed) {
        random = new Random(seed);
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }
}
