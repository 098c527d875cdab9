// Stand-in host's example run (not part of the mod): the stand-in loader starts the mod from
// fabric.mod.json, then a stand-in server and a client connected as a player walk each job,
// printing what happened.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Files.createTempDirectory("teleportpylon-example");
        System.out.println("== Start-up (game folder " + gameDir + ")");
        Loader.start(gameDir);
        List<class_2960> blocks = class_7923.field_41175.entries().keySet().stream()
                .filter(id -> id.namespace().equals("teleportpylon")).toList();
        System.out.println("Blocks registered: " + blocks.size() + ", from " + blocks.get(0) + " to " + blocks.get(blocks.size() - 1));
        System.out.println("Items under the same ids: " + blocks.stream().filter(id -> class_7923.field_41178.get(id) != null).count());
        class_2591<?> type = class_7923.field_41181.get(class_2960.method_60655("teleportpylon", "pylon"));
        System.out.println("Block entity type teleportpylon:pylon over " + type.blocks().size() + " blocks");
        List<class_1792> tab = ItemGroupEvents.buildEntries(class_7706.field_40197);
        System.out.println("Functional tab: " + tab.size() + " items, first " + tab.get(0) + ", last " + tab.get(tab.size() - 1));
        System.out.println("Written config/teleportpylon-common.toml:");
        System.out.println(Files.readString(gameDir.resolve("config/teleportpylon-common.toml")));
        MinecraftServer server = new MinecraftServer(gameDir.resolve("world"));
        System.out.println("Commands on server start: " + server.dispatcher().rootNames());
        class_3222 player = server.addPlayer("Alice");
        class_310.method_1551().connect(player);
        System.out.println("Alice joined; the client is connected as Alice");
        ExamplePlacing.run(gameDir, server, player);
        ExampleMenu.run(gameDir, server, player);
        ExampleSharing.run(gameDir, server, player);
        ExampleScreen.run(gameDir, server, player);
    }
}
