// Stand-in host's example steps (not part of the mod): Menu.
package standin;

import java.nio.file.Path;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

final class ExampleMenu {
    private ExampleMenu() {
    }

    static void run(Path gameDir, MinecraftServer server, class_3222 player) throws Exception {
    }
}
