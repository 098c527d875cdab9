// Stand-in host's example steps (not part of the mod): Placing.
package standin;

import com.brirenex.teleportpylon.PylonNetworkData;
import com.brirenex.teleportpylon.PylonType;
import com.brirenex.teleportpylon.TeleportPylon;

import java.nio.file.Path;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

final class ExamplePlacing {
    private ExamplePlacing() {
    }

    static void run(Path gameDir, MinecraftServer server, class_3222 alice) throws Exception {
        class_3218 world = server.method_30002(), nether = server.method_3847(class_1937.NETHER);
        PylonNetworkData data = PylonNetworkData.get(world);
        class_5321<class_1937> ow = class_1937.OVERWORLD;
        class_2338 p = new class_2338(-50, 64, 0), w = p.method_10069(0, 0, 20), c = p.method_10069(0, 0, 40);
        System.out.println("== Placing\n1. Alice places oak, stone in the way");
        world.method_8652(p.method_10069(1, 1, 1), class_2246.field_10340.method_9564(), 3);
        alice.placeBlock((class_1747) TeleportPylon.pylonItem(PylonType.OAK), p);
        show(world, p);
        System.out.println("   owner Alice: " + alice.method_5667().equals(data.findAt(ow, p).owner()));
        nether.method_8652(p, TeleportPylon.block(PylonType.GRASS).method_9564(), 3);
        System.out.println("   nether: owner " + data.findAt(class_1937.NETHER, p).owner() + ", floor " + nether.method_8320(p.method_10069(0, -1, 0)));
        for (int i = 0; i < 36; i++) world.method_8652(w.method_10069(i % 3 - 1, i / 9, i / 3 % 3 - 1), class_2246.WATER.method_9564(), 3);
        alice.placeBlock((class_1747) TeleportPylon.pylonItem(PylonType.PRISMARINE), w);
        System.out.println("2. Water: " + world.method_8320(w) + ", water " + (world.method_8316(w).fluid() == class_3612.field_15910) + ", ticks " + world.fluidTicks.size()
                + ", stair " + world.method_8320(w.method_10069(0, 2, -1)));
        world.method_8652(p.method_10069(0, -1, 1), class_2246.field_10445.method_9564(), 3);
        System.out.println("3. She breaks it, tile swapped: " + alice.breakBlock(p) + ", network " + data.contains(ow, p));
        show(world, p);
        alice.placeBlock((class_1747) TeleportPylon.pylonItem(PylonType.END_STONE), c);
        System.out.println("4. She breaks an end stone slab: " + alice.breakBlock(c.method_10069(0, 3, 0)) + ", network " + data.contains(ow, c));
        show(world, c);
        world.method_8652(c.method_10069(0, 1, 0), class_2246.field_10340.method_9564(), 3);
        data.addPylon(ow, p, "lost_pylon");
        world.method_8652(p.method_10069(1, 0, 1), PylonType.GRASS.accentA(), 3);
        System.out.println("   stone breaks " + alice.breakBlock(c.method_10069(0, 1, 0)) + ", lost_pylon's " + alice.breakBlock(p.method_10069(1, 0, 1)));
        class_1937 client = new class_1937(server, ow, true);
        for (PylonType type : new PylonType[] {PylonType.GRASS, PylonType.SNOW}) {
            for (int i = 0; i < 1000; i++) TeleportPylon.block(type).method_9496(null, client, p, client.field_9229);
            System.out.println("5. " + type.id() + ": " + client.particles.size() + "/1000, first " + client.particles.get(0));
            client.particles.clear();
        }
        world.method_8650(w, false);
        nether.method_8650(p, false);
        data.removePylon(ow, p);
    }

    private static void show(class_1937 world, class_2338 p) {
        for (int dy = 3; dy >= -1; dy--) {
            StringBuilder line = new StringBuilder("   y" + dy + ":");
            for (int i = 0; i < 9; i++) line.append(' ').append(world.method_8320(p.method_10069(i % 3 - 1, dy, i / 3 - 1)).toString().replaceAll("\\w+:|,?waterlogged=false", "").replace("[]", ""));
            System.out.println(line);
        }
        for (class_1297 e : world.entities()) if (e instanceof ItemEntity item) {
            System.out.println("   drop " + item.stack().item() + " y " + e.method_23318());
            e.discard();
        }
    }
}
