// Stand-in for Minecraft's Random (Yarn: util.math.random.Random), backed by java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * Minecraft's Random is an interface; this is a class.
 */
public class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        random = new Random(seed);
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public boolean method_43056() {
        return random.nextBoolean();
    }

    public double method_43058() {
        return random.nextDouble();
    }
}
