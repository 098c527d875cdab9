// Stand-in for Minecraft's Fluids (Yarn: fluid.Fluids); EMPTY is the host's name for no fluid.
package net.minecraft;

public final class class_3612 {
    public static final class_3609 EMPTY = new class_3609(0);
    public static final class_3609 field_15910 = new class_3609(5);

    private class_3612() {
    }
}
