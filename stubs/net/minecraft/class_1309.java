// Stand-in for Minecraft's LivingEntity (Yarn: entity.LivingEntity).
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {
    public class_1309(UUID uuid) {
        super(uuid);
    }
}
