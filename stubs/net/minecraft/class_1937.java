// Stand-in for Minecraft's World (Yarn: world.World): a block map (air where unset), block
// entities, entities, and the sounds, particles and fluid ticks it was asked for.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1936 {
    public static final class_5321<class_1937> OVERWORLD = dimension("overworld");
    public static final class_5321<class_1937> NETHER = dimension("the_nether");
    public static final class_5321<class_1937> END = dimension("the_end");

    public record Sound(class_3414 sound, double x, double y, double z) {
    }

    public record Particle(class_2394 type, double x, double y, double z, double velocityY, int count) {
    }

    public record FluidTick(class_2338 pos, class_3611 fluid, int delay) {
    }

    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819(System.nanoTime());
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<FluidTick> fluidTicks = new ArrayList<>();
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private long time;

    public class_1937(MinecraftServer server, class_5321<class_1937> key, boolean isClient) {
        this.server = server;
        this.key = key;
        this.field_9236 = isClient;
    }

    private static class_5321<class_1937> dimension(String path) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(path));
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public long method_8510() {
        return time;
    }

    public void tick() {
        time++;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    public class_2586 getBlockEntity(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Stores the state; on the server calls the old block's onStateReplaced, then the new one's
     * onBlockAdded; drops the block entity when the block changes and creates one for a
     * BlockEntityProvider; then, unless flag 16 is set, gives each neighbour a shape update.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        boolean sameBlock = old.method_27852(state.method_26204());
        if (!sameBlock) {
            blockEntities.remove(pos);
        }
        if (!field_9236) {
            old.method_26204().method_9536(old, this, pos, state, false);
            state.method_26204().method_9615(state, this, pos, old, false);
        }
        if (!sameBlock && state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.setWorld(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        // Neighbours are rewritten with flag 16 added, so shape updates reach only one block out,
        // and no flag 1 neighbour updates are sent; Minecraft spreads them further, up to a depth
        // limit.
        if ((flags & 16) == 0) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighborPos = direction.offset(pos);
                class_2680 neighbor = method_8320(neighborPos);
                class_2680 updated = neighbor.method_26204().method_9559(neighbor, direction.opposite(), state, this, neighborPos, pos);
                method_8652(neighborPos, updated, flags | 16);
            }
        }
        return true;
    }

    /** Leaves the block's fluid behind: water for a waterlogged state, else air. */
    public boolean method_8650(class_2338 pos, boolean move) {
        // move is ignored; Minecraft adds flag 64 when it is true.
        return method_8652(pos, method_8316(pos).blockState(), 3);
    }

    public void spawnEntity(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> entities() {
        return List.copyOf(entities);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && box.intersects(e.method_5829()) && predicate.test(e)).toList();
    }

    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
        fluidTicks.add(new FluidTick(pos, fluid, delay));
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only sound and position are kept; except, category, volume and pitch are dropped.
        sounds.add(new Sound(sound, x, y, z));
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Recorded even when not a client, while Minecraft's base World draws no particles; X and
        // Z velocity are dropped.
        particles.add(new Particle(particle, x, y, z, velocityY, 1));
    }
}
