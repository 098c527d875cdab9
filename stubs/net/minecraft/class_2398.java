// Stand-in for Minecraft's ParticleTypes (Yarn: particle.ParticleTypes): the particles the mod names.
package net.minecraft;

public final class class_2398 {
    /**
     * These are bare id records that no particle registry checks, unlike Minecraft's registered
     * particle types, so a mistyped id is not caught here.
     */
    public static final class_2394 field_11211 = new class_2394(class_2960.method_60654("happy_villager"));
    public static final class_2394 field_11204 = new class_2394(class_2960.method_60654("cloud"));
    public static final class_2394 field_11214 = new class_2394(class_2960.method_60654("portal"));
    public static final class_2394 field_28013 = new class_2394(class_2960.method_60654("snowflake"));
    public static final class_2394 field_11207 = new class_2394(class_2960.method_60654("end_rod"));
    public static final class_2394 field_28803 = new class_2394(class_2960.method_60654("spore_blossom_air"));
    public static final class_2394 field_11251 = new class_2394(class_2960.method_60654("smoke"));
    public static final class_2394 field_28479 = new class_2394(class_2960.method_60654("glow"));
    public static final class_2394 field_43379 = new class_2394(class_2960.method_60654("cherry_leaves"));
    public static final class_2394 field_22247 = new class_2394(class_2960.method_60654("ash"));
    public static final class_2394 field_11219 = new class_2394(class_2960.method_60654("mycelium"));
    public static final class_2394 field_11232 = new class_2394(class_2960.method_60654("dripping_water"));
    public static final class_2394 field_11247 = new class_2394(class_2960.method_60654("bubble"));
    public static final class_2394 field_22246 = new class_2394(class_2960.method_60654("soul_fire_flame"));
    public static final class_2394 field_38002 = new class_2394(class_2960.method_60654("sculk_soul"));
    public static final class_2394 field_23956 = new class_2394(class_2960.method_60654("white_ash"));
    public static final class_2394 field_29644 = new class_2394(class_2960.method_60654("electric_spark"));
    public static final class_2394 field_22249 = new class_2394(class_2960.method_60654("warped_spore"));
    public static final class_2394 field_22248 = new class_2394(class_2960.method_60654("crimson_spore"));
    public static final class_2394 field_11203 = new class_2394(class_2960.method_60654("poof"));

    private class_2398() {
    }
}
