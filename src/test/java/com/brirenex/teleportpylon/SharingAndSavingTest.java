/*
 * Checks the pylon share and unshare commands, the menu entries a player receives, and that the
 * pylon network data survives a save followed by a new MinecraftServer on the same world folder.
 * menu() connects the given player's client, collects every destination from the
 * OpenTeleportMenuPayload the server sends, and opens the menu, so assertions see exactly what was
 * sent. restart() replaces both server and alice, and data() and seen() read whichever server is
 * current, so they reflect the reloaded state. The last test writes a save file by hand to check
 * which records loading discards.
 */
package com.brirenex.teleportpylon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.minecraft.class_1937.NETHER;
import static net.minecraft.class_1937.OVERWORLD;

import com.brirenex.teleportpylon.PylonNetworkData.Entry;
import com.brirenex.teleportpylon.network.DestinationEntry;
import com.brirenex.teleportpylon.network.OpenTeleportMenuPayload;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class SharingAndSavingTest extends HostTestBase {
    static final class_2338 HOME = new class_2338(40, 64, 40), FARM = new class_2338(-40, 64, 40);

    /** The menu entries the server sends this player. */
    static List<DestinationEntry> menu(class_3222 player) {
        List<DestinationEntry> sent = new ArrayList<>();
        class_310.method_1551().connect(player);
        // Receivers from an earlier call are removed first, so they cannot fill an older list as
        // well.
        ClientPlayNetworking.clearReceivers();
        ClientPlayNetworking.registerGlobalReceiver(OpenTeleportMenuPayload.TYPE, (payload, context) -> sent.addAll(payload.destinations()));
        // The list is returned right after open, so this relies on the payload reaching the
        // receiver during that call.
        TeleportMenuHelper.open(player);
        return sent;
    }

    PylonNetworkData data() {
        return PylonNetworkData.get(server.method_30002());
    }

    /**
     * Only positions are kept, in the order that visibleTo returns them.
     */
    List<class_2338> seen(UUID viewer) {
        return data().visibleTo(viewer).stream().map(Entry::pos).toList();
    }

    /** Saves, starts a new server on the same world folder and lets Alice join it. */
    void restart() {
        // Saving comes first, because the new server reads the world folder as that save left it.
        server.save();
        server = new MinecraftServer(gameDir.resolve("world"));
        // alice is replaced because the old player belongs to the old server. Other players are
        // not re-added; tests add them again themselves.
        alice = server.addPlayer("Alice");
    }

    @Test
    void shareAndUnshareShowAndHideTheSendersPylonsInTheTargetsMenu() {
        class_3222 bob = server.addPlayer("Bob");
        alice.placeBlock(item(PylonType.OAK), HOME);
        // Before any share, Bob's menu is empty even though Alice owns a pylon.
        assertEquals(List.of(), menu(bob));
        assertEquals(1, alice.runCommand("pylon share Bob"));
        // A repeated share is not an error: it returns 1 again and posts the same message.
        assertEquals(1, alice.runCommand("pylon share Bob"));
        assertEquals(List.of("Shared your pylons with Bob.", "Shared your pylons with Bob."), alice.chat);
        // Bob sees Alice's pylon with all three flags false.
        assertEquals(List.of(new DestinationEntry("minecraft:overworld", HOME, "oak_pylon", "", false, false, false)), menu(bob));
        assertEquals(1, alice.runCommand("pylon unshare Bob"));
        assertEquals("Stopped sharing your pylons with Bob.", alice.chat.get(2));
        assertEquals(List.of(), menu(bob));
    }

    @Test
    void selfAndOfflineTargetsAreRefusedAndASharedNetworkAddsANote() throws Exception {
        // Sharing with oneself returns 0 and records nothing.
        assertEquals(0, alice.runCommand("pylon share Alice"));
        assertEquals(Set.of(), data().sharedWith(alice.method_5667()));
        // Bob is added and then removed at once, so sharing with him by name fails with "No player
        // was found".
        server.removePlayer(server.addPlayer("Bob"));
        assertEquals(0, alice.runCommand("pylon share Bob"));
        assertEquals(List.of("[error] You already have access to your own pylons.", "[error] No player was found"), alice.chat);

        // The restart reuses the same game folder, now with a config that shares the network with
        // everyone.
        startGame("sharedNetwork = true\n");
        server.addPlayer("Bob");
        // Unsharing succeeds even though Alice never shared with Bob under this server, and the
        // chat adds a note about the shared network.
        assertEquals(1, alice.runCommand("pylon unshare Bob"));
        assertEquals(List.of("Stopped sharing your pylons with Bob.",
                "Note: the pylon network is currently shared with everyone, so this only matters if that changes."), alice.chat);
    }

    @Test
    void savedNetworkIsReadBackByANewServerAndBehavesTheSame() {
        class_3222 bob = server.addPlayer("Bob");
        alice.placeBlock(item(PylonType.OAK), HOME);
        data().renamePylon(OVERWORLD, HOME, "Home", alice.method_5667());
        // This nether pylon is set without a player, so it has no owner.
        server.method_3847(NETHER).method_8652(FARM, TeleportPylon.block(PylonType.SAND).method_9564(), 3);
        data().setHidden(alice.method_5667(), NETHER, FARM, true);
        alice.runCommand("pylon share Bob");
        List<DestinationEntry> aliceMenu = menu(alice), bobMenu = menu(bob);
        // Alice's menu lists the overworld pylon as not hidden and the nether one as hidden.
        assertEquals(List.of(false, true), aliceMenu.stream().map(DestinationEntry::hidden).toList());

        restart();
        // After reload, both pylons come back in this order, with the owner and name intact, and
        // the ownerless one has a null owner and an empty name.
        assertEquals(List.of(new Entry(OVERWORLD, HOME, "oak_pylon", alice.method_5667(), "Home"),
                new Entry(NETHER, FARM, "sand_pylon", null, "")), data().getPylons());
        assertEquals(aliceMenu, menu(alice));
        // A fresh Bob on the new server receives the same entries as before, which include Alice's
        // shared pylon and the ownerless one.
        assertEquals(bobMenu, menu(server.addPlayer("Bob")));
        assertEquals(2, bobMenu.size());
    }

    @Test
    void grantsArePerOwnerOneWayAndRevokedPerTarget() {
        class_3222 bob = server.addPlayer("Bob"), carol = server.addPlayer("Carol");
        alice.placeBlock(item(PylonType.OAK), HOME);
        bob.placeBlock(item(PylonType.SAND), FARM);
        alice.runCommand("pylon share Bob");
        alice.runCommand("pylon share Carol");
        alice.runCommand("pylon unshare Bob");
        // Carol still sees Alice's pylon, while Bob sees only his own. Alice does not see Bob's,
        // because a share only grants in one direction.
        assertEquals(List.of(HOME), seen(carol.method_5667()));
        assertEquals(List.of(FARM), seen(bob.method_5667()));
        assertEquals(List.of(HOME), seen(alice.method_5667()));
    }

    @Test
    void unshareAndPylonRemovalAreSaved() {
        server.addPlayer("Bob");
        UUID a = alice.method_5667();
        alice.placeBlock(item(PylonType.OAK), HOME);
        alice.placeBlock(item(PylonType.SAND), FARM);
        alice.runCommand("pylon share Bob");
        data().setHidden(a, OVERWORLD, HOME, true);
        data().setHidden(a, OVERWORLD, FARM, true);
        // FARM is saved while it still exists, then broken; the save inside restart() must record
        // its removal.
        server.save();
        alice.breakBlock(FARM);
        restart();
        assertEquals(List.of(HOME), data().getPylons().stream().map(Entry::pos).toList());
        server.addPlayer("Bob");
        // The unshare happens on the restarted server, and the next restart must keep it.
        alice.runCommand("pylon unshare Bob");
        restart();
        assertEquals(Set.of(), data().sharedWith(a));
        alice.placeBlock(item(PylonType.SAND), FARM);
        // Re-placing a pylon at FARM starts out not hidden, so the hidden record for the broken
        // pylon did not survive, while HOME's hidden record did.
        assertFalse(data().isHidden(a, OVERWORLD, FARM));
        assertTrue(data().isHidden(a, OVERWORLD, HOME));
    }

    @Test
    void loadDropsOwnerlessSharesViewerlessHiddenRecordsAndEmptySets() throws Exception {
        UUID owner = UUID.randomUUID(), bob = UUID.randomUUID();
        // idOnly holds just an id key, which serves as a share target.
        class_2487 pylon = pos(HOME), idOnly = new class_2487(), fullShare = new class_2487(), emptyShare = new class_2487();
        pylon.method_10582("type", "oak_pylon");
        pylon.method_25927("owner", owner);
        idOnly.method_25927("id", bob);
        fullShare.method_25927("owner", owner);
        fullShare.method_10566("targets", list(idOnly));
        emptyShare.method_25927("owner", bob);
        // This target list contains only a compound without an id, so Bob's share is left empty
        // and is dropped.
        emptyShare.method_10566("targets", list(new class_2487()));
        class_2487 ownerless = new class_2487(), viewerless = new class_2487(), tag = new class_2487();
        // This share has targets but no owner, so loading drops it.
        ownerless.method_10566("targets", list(idOnly));
        // This hidden record has pylons but no viewer, so it is dropped as well.
        viewerless.method_10566("pylons", list(pos(HOME)));
        tag.method_10566("pylons", list(pylon));
        tag.method_10566("shares", list(ownerless, emptyShare, fullShare));
        tag.method_10566("hidden", list(viewerless));
        var file = gameDir.resolve("world/data/teleportpylon_network.dat");
        Files.createDirectories(file.getParent());
        tag.write(file);

        // The new server loads the hand-written file from the world folder.
        server = new MinecraftServer(gameDir.resolve("world"));
        assertEquals(Set.of(bob), data().sharedWith(owner));
        assertEquals(List.of(HOME), seen(bob));
        // A change is made before saving, and the rewritten file then lists only the one share
        // that was kept.
        data().addPylon(OVERWORLD, FARM, "sand_pylon");
        server.save();
        assertEquals(1, class_2487.read(file).method_10554("shares", 10).size());
    }

    /**
     * Builds a position compound with the dimension, x, y and z keys that the saved pylon and
     * hidden records use.
     */
    static class_2487 pos(class_2338 pos) {
        class_2487 tag = new class_2487();
        tag.method_10582("dimension", "minecraft:overworld");
        tag.method_10569("x", pos.method_10263());
        tag.method_10569("y", pos.method_10264());
        tag.method_10569("z", pos.method_10260());
        return tag;
    }

    static class_2499 list(class_2487... tags) {
        class_2499 list = new class_2499();
        list.addAll(List.of(tags));
        return list;
    }
}
