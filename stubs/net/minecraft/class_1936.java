// Stand-in for Minecraft's WorldAccess (Yarn: world.WorldAccess).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_1922 {
    void method_39281(class_2338 pos, class_3611 fluid, int delay);

    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    MinecraftServer method_8503();
}
