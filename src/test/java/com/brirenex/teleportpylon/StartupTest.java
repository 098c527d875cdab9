/*
 * Checks what starting the mod leaves in place: the registered blocks and items, the item group,
 * the single command root, the payload types with their receivers on both sides, and a block
 * entity renderer. It also checks the config file written on first start and how values read back
 * from it fall back. Both tests rely on HostTestBase starting the game before each one; the config
 * test starts it again with its own file and reads values through TeleportPylonConfig.
 */
package com.brirenex.teleportpylon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartupTest extends HostTestBase {
    private static class_2960 id(String path) {
        return class_2960.method_60655("teleportpylon", path);
    }

    @Test
    void startUpRegistersBlocksItemsTabCommandPayloadsAndClientParts() {
        // Collects every registered block id in the mod's namespace, in registry order.
        List<class_2960> blocks = class_7923.field_41175.entries().keySet().stream()
                .filter(id -> id.namespace().equals("teleportpylon")).toList();
        // Registry order must follow PylonType.values(), beginning with grass_pylon and with
        // black_glass_pylon at index 39.
        assertEquals(Arrays.stream(PylonType.values()).map(type -> id(type.id())).toList(), blocks);
        assertEquals(id("grass_pylon"), blocks.get(0));
        assertEquals(id("black_glass_pylon"), blocks.get(39));
        for (class_2960 id : blocks) {
            // Each id's item is a class_1747 whose block is the very block registered under the
            // same id.
            class_1747 item = assertInstanceOf(class_1747.class, class_7923.field_41178.get(id));
            assertTrue(item.getBlock() == class_7923.field_41175.get(id));
        }
        // The "pylon" entry of field_41181 holds exactly the set of the mod's blocks.
        assertEquals(class_7923.field_41175.entries().entrySet().stream().filter(e -> blocks.contains(e.getKey()))
                .map(e -> e.getValue()).collect(java.util.stream.Collectors.toSet()),
                class_7923.field_41181.get(id("pylon")).blocks());
        // The item group receives the items in the same order as the blocks.
        assertEquals(blocks.stream().map(class_7923.field_41178::get).toList(), ItemGroupEvents.buildEntries(class_7706.field_40197));
        assertEquals(List.of("pylon"), server.dispatcher().rootNames());
        // The three client-to-server payloads each need both a registered type and a server
        // receiver.
        for (String payload : List.of("teleport_select", "rename_pylon", "set_pylon_hidden")) {
            assertTrue(PayloadTypeRegistry.playC2S().isRegistered(id(payload)));
            assertTrue(ServerPlayNetworking.hasReceiver(id(payload)));
        }
        assertTrue(PayloadTypeRegistry.playS2C().isRegistered(id("open_teleport_menu")));
        assertTrue(ClientPlayNetworking.hasReceiver(id("open_teleport_menu")));
        class_2338 pos = new class_2338(0, 64, 0);
        // A GRASS pylon block set in the world has a block entity, and rendering it yields exactly
        // one element.
        server.method_30002().method_8652(pos, TeleportPylon.block(PylonType.GRASS).method_9564(), 3);
        assertEquals(1, BlockEntityRendererRegistry.render(server.method_30002().getBlockEntity(pos), 0).rendered.size());
    }

    @Test
    void configIsWrittenWithDefaultsAndOutOfRangeValuesFallBack() throws Exception {
        // On first start, the config is written with the defaults and the comment on
        // companionRadius.
        String written = Files.readString(gameDir.resolve("config/teleportpylon-common.toml"));
        assertTrue(written.contains("sharedNetwork = false"));
        assertTrue(written.contains("teleportCompanions = true"));
        assertTrue(written.contains("companionRadius = 16.0"));
        assertTrue(written.contains("# How close (in blocks) a companion must be to the player to be brought along."));
        assertFalse(TeleportPylonConfig.sharedNetwork());

        // sharedNetwork from the file is taken as given, while a companionRadius of 500.0 falls
        // back to 16.0. teleportCompanions, absent from the file, stays true.
        startGame("sharedNetwork = true\ncompanionRadius = 500.0\n");
        assertTrue(TeleportPylonConfig.sharedNetwork());
        assertEquals(16.0, TeleportPylonConfig.companionRadius());
        assertTrue(TeleportPylonConfig.teleportCompanions());
    }
}
