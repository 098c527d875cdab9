// Stand-in host entity (not a Minecraft class): a living animal tamed by an owner, like a wolf.
package net.minecraft;

import java.util.UUID;

public class TameableAnimal extends class_1309 implements class_6025 {
    private final UUID owner;

    public TameableAnimal(UUID owner) {
        super(UUID.randomUUID());
        this.owner = owner;
    }

    @Override
    public UUID method_6139() {
        return owner;
    }
}
