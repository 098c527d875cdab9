// Stand-in host's example steps (not part of the mod): Menu.
package standin;

import com.brirenex.teleportpylon.*;
import com.brirenex.teleportpylon.client.ClientPayloadHandler;
import com.brirenex.teleportpylon.network.*;

import java.nio.file.Path;
import java.util.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

final class ExampleMenu {
    private static final String OW = "minecraft:overworld";
    private static List<DestinationEntry> menu = List.of();

    static void run(Path gameDir, MinecraftServer server, class_3222 alice) {
        System.out.println("== Teleport menu");
        // Keep each menu, then open it as the mod's receiver does.
        ClientPlayNetworking.clearReceivers();
        ClientPlayNetworking.registerGlobalReceiver(OpenTeleportMenuPayload.TYPE,
                (p, c) -> { menu = p.destinations(); ClientPayloadHandler.handleOpenMenu(p); });
        class_3222 bob = server.addPlayer("Bob");
        class_3218 world = server.method_30002(), nether = server.method_3847(class_1937.NETHER);
        class_2338 home = new class_2338(100, 64, 0), bobs = new class_2338(130, 64, 0), hub = new class_2338(8, 70, -8), bed = new class_2338(96, 64, 4);
        alice.placeBlock((class_1747) TeleportPylon.pylonItem(PylonType.OAK), home);
        bob.placeBlock((class_1747) TeleportPylon.pylonItem(PylonType.SAND), bobs);
        bob.runCommand("pylon share Alice");
        nether.method_8652(hub, TeleportPylon.block(PylonType.NETHERRACK).method_9564(), 3);
        world.method_8652(bed, class_2246.RED_BED.method_9564(), 3);
        alice.setSpawnPoint(class_1937.OVERWORLD, bed);
        alice.useBlock(home);
        show("1. Bob shares with Alice; she uses her pedestal");
        menu = List.of();
        alice.useBlock(bed);
        System.out.print("2. Using her bed opens it: " + !menu.isEmpty());
        alice.setSneaking(true);
        alice.useBlock(bed);
        alice.setSneaking(false);
        System.out.println("; sneaking: " + !menu.isEmpty());

        alice.setPosition(100.5, 65, 0.5);
        alice.setLook(90, 20);
        List<class_1297> pets = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pets.add(new TameableAnimal((i == 1 ? bob : alice).method_5667()));
            world.spawnEntity(pets.get(i));
            pets.get(i).setPosition(104 + 13 * i, 65, 0);
        }
        send(new TeleportSelectPayload("minecraft:the_nether", hub, false, true));
        System.out.println("3. To the nether pylon with pets: " + at(alice) + " look " + alice.method_36454() + "/" + alice.method_36455()
                + "\n   sounds " + world.sounds + nether.sounds + "\n   particles " + nether.particles
                + "\n4. Her dog 4 off: " + at(pets.get(0)) + "; Bob's cat: " + at(pets.get(1)) + "; her dog 30 off: " + at(pets.get(2)));
        send(new TeleportSelectPayload(OW, bed, true, false));
        System.out.println("   back to her bed: " + at(alice));

        send(new RenamePylonPayload(OW, home, "  Home\nBase  "));
        send(new RenamePylonPayload(OW, bobs, "Mine"));
        show("5. Alice renames her pylon \"  Home\\nBase  \" and Bob's \"Mine\"");
        send(new SetPylonHiddenPayload(OW, home, true));
        show("6. Alice hides Home");
        send(new SetPylonHiddenPayload(OW, home, false));
        show("   unhides it");
        server.removePlayer(bob);
    }

    private static void send(class_8710 payload) {
        ClientPlayNetworking.send(payload);
    }

    private static String at(class_1297 e) {
        return e.method_37908().method_27983().method_29177() + " " + e.method_23317() + "," + e.method_23318() + "," + e.method_23321();
    }

    private static void show(String title) {
        System.out.println(title + " (rename/hidden/bed):");
        menu.forEach(e -> System.out.println("   " + e.dimensionId() + " " + e.pos() + " " + e.typeId() + " \"" + e.name() + "\" "
                + e.canRename() + "/" + e.hidden() + "/" + e.bed()));
    }
}
