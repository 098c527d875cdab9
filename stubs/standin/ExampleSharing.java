// Stand-in host's example steps (not part of the mod): Sharing.
package standin;

import com.brirenex.teleportpylon.PylonNetworkData;
import com.brirenex.teleportpylon.PylonType;
import com.brirenex.teleportpylon.TeleportPylon;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

final class ExampleSharing {
    private ExampleSharing() {
    }

    static void run(Path gameDir, MinecraftServer server, class_3222 player) throws Exception {
        System.out.println("== /pylon share and unshare");
        class_3222 bob = server.addPlayer("Bob");
        class_2338 home = new class_2338(40, 64, 40);
        player.placeBlock((class_1747) TeleportPylon.pylonItem(PylonType.OAK), home);
        PylonNetworkData data = PylonNetworkData.get(server.method_30002());
        System.out.println("Alice placed an oak pylon at " + at(home) + "; Bob sees " + seen(data, bob.method_5667()));
        for (String line : List.of("pylon share Bob", "pylon share Bob", "pylon unshare Bob", "pylon share Alice", "pylon share Nobody")) {
            player.chat.clear();
            int result = player.runCommand(line);
            System.out.println("/" + line + " -> " + result + " " + player.chat + "; Bob sees " + seen(data, bob.method_5667()));
        }

        System.out.println("== The network kept across a restart");
        player.runCommand("pylon share Bob");
        data.renamePylon(class_1937.OVERWORLD, home, "Home", player.method_5667());
        data.setHidden(player.method_5667(), class_1937.OVERWORLD, home, true);
        class_2338 square = new class_2338(-40, 64, 40);
        server.method_30002().method_8652(square, TeleportPylon.block(PylonType.SAND).method_9564(), 3);
        System.out.println("Alice shares with Bob, names her pylon Home and hides it; a sand pylon without owner is set at " + at(square));
        server.save();
        MinecraftServer restarted = new MinecraftServer(gameDir.resolve("world"));
        PylonNetworkData loaded = PylonNetworkData.get(restarted.method_30002());
        System.out.println("Saved and started a new server on " + gameDir.resolve("world") + "; the network read back:");
        loaded.getPylons().forEach(e -> System.out.println("  " + e.typeId() + " at " + at(e.pos()) + " in " + e.dimension().method_29177()
                + ", owner " + (e.owner() == null ? "none" : e.owner().equals(bob.method_5667()) ? "Bob"
                : e.owner().equals(player.method_5667()) ? "Alice" : e.owner())
                + ", name \"" + e.name() + "\""));
        System.out.println("  shared with Bob: " + loaded.sharedWith(player.method_5667()).contains(bob.method_5667())
                + "; Bob sees " + seen(loaded, bob.method_5667()) + "; Home hidden for Alice: "
                + loaded.isHidden(player.method_5667(), class_1937.OVERWORLD, home));
    }

    private static String at(class_2338 pos) {
        return pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260();
    }

    private static List<String> seen(PylonNetworkData data, UUID viewer) {
        return data.visibleTo(viewer).stream().map(e -> e.typeId() + "@" + at(e.pos())).toList();
    }
}
