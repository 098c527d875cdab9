// Stand-in host entity for Minecraft's item entity: a dropped stack lying in the world.
package net.minecraft;

import java.util.UUID;

public class ItemEntity extends class_1297 {
    private final class_1799 stack;

    public ItemEntity(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(UUID.randomUUID());
        this.world = world;
        this.stack = stack;
        setPosition(x, y, z);
    }

    public class_1799 stack() {
        return stack;
    }
}
