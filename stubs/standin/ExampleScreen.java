// Stand-in host's example steps (not part of the mod): Screen.
package standin;

import java.nio.file.Path;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

final class ExampleScreen {
    private ExampleScreen() {
    }

    static void run(Path gameDir, MinecraftServer server, class_3222 player) throws Exception {
    }
}
