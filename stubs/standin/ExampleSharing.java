// Stand-in host's example steps (not part of the mod): Sharing.
package standin;

import java.nio.file.Path;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

final class ExampleSharing {
    private ExampleSharing() {
    }

    static void run(Path gameDir, MinecraftServer server, class_3222 player) throws Exception {
    }
}
