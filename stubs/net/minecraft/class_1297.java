// Stand-in for Minecraft's Entity (Yarn: entity.Entity): an id, a world, a position, a look, a
// vehicle and a removed flag.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/**
 * Only the removed flag counts, as class_1309 adds no health check, unlike Minecraft's
 * LivingEntity.
 */
public class class_1297 {
    private final UUID uuid;
    private final class_5819 random = new class_5819(System.nanoTime());
    protected class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    private boolean removed;
    private class_1297 vehicle;

    public class_1297(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world == null ? null : world.method_8503();
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void discard() {
        removed = true;
        world.removeEntity(this);
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public void startRiding(class_1297 vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Only this side is cleared; Minecraft also takes the entity off the vehicle's passenger list.
     */
    public void method_5848() {
        vehicle = null;
    }

    /** A 0.6 x 1.8 box standing on the entity's position. */
    public class_238 method_5829() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public class_5819 method_59922() {
        return random;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setLook(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5859(double x, double y, double z) {
        setPosition(x, y, z);
    }

    public boolean method_48105(class_3218 target, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        moveTo(target);
        setPosition(x, y, z);
        setLook(yaw, pitch);
        return true;
    }

    public class_1297 method_5731(class_5454 target) {
        moveTo(target.world());
        setPosition(target.pos().x(), target.pos().y(), target.pos().z());
        setLook(target.yaw(), target.pitch());
        target.postDimensionTransition().accept(this);
        // Returns this same object; Minecraft returns a new copy when a non-player changes
        // dimension.
        return this;
    }

    private void moveTo(class_1937 target) {
        if (world != target) {
            if (world != null) {
                world.removeEntity(this);
            }
            target.spawnEntity(this);
        }
    }
}
