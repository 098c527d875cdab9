// Stand-in for Minecraft's ServerWorld (Yarn: server.world.ServerWorld): a server-side world with
// its saved-data manager.
package net.minecraft;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Path dataDir) {
        super(server, key, false);
        persistentStateManager = new class_26(dataDir);
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // The spread values are dropped and count is returned, whereas Minecraft returns how many
        // players were sent the particles.
        particles.add(new Particle(particle, x, y, z, speed, count));
        return count;
    }
}
