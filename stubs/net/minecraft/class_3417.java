// Stand-in for Minecraft's SoundEvents (Yarn: sound.SoundEvents): the sound the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14879 = new class_3414(class_2960.method_60654("entity.enderman.teleport"));

    private class_3417() {
    }
}
