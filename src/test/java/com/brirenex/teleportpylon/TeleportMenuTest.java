/*
 * Drives the teleport menu from Alice's side. Using a pedestal, or a bed while sneaking, makes the
 * server send an OpenTeleportMenuPayload, which the overridden startGame records in menus instead
 * of showing. ClientPlayNetworking.send carries Alice's select, rename and hide payloads to the
 * server. Tests then check the latest menu, Alice's position and look, each world's sounds and
 * particles, companions, and PylonNetworkData. Because the recorder is registered in startGame, a
 * restart with a config registers it again and menus keeps collecting.
 */
package com.brirenex.teleportpylon;

import static org.junit.jupiter.api.Assertions.*;

import com.brirenex.teleportpylon.network.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class TeleportMenuTest extends HostTestBase {
    static final String OW = "minecraft:overworld", NETHER = "minecraft:the_nether";
    /**
     * Every menu received, oldest first, kept across restarts within one test.
     */
    final List<List<DestinationEntry>> menus = new ArrayList<>();
    final class_2338 home = new class_2338(10, 64, -3), far = new class_2338(40, 64, 0), hub = new class_2338(8, 70, -8);

    /** Alice's client records each menu the server opens instead of showing it. */
    @Override
    void startGame(String config) throws Exception {
        super.startGame(config);
        ClientPlayNetworking.clearReceivers();
        ClientPlayNetworking.registerGlobalReceiver(OpenTeleportMenuPayload.TYPE, (p, c) -> menus.add(p.destinations()));
    }

    /**
     * Takes the most recent menu; it throws if no menu has been received.
     */
    List<DestinationEntry> lastMenu() {
        return menus.get(menus.size() - 1);
    }

    DestinationEntry entryAt(class_2338 pos) {
        // Bed entries are skipped because one may share a pylon's position. Returns null when no
        // pylon entry is at pos.
        return lastMenu().stream().filter(e -> e.pos().equals(pos) && !e.bed()).findFirst().orElse(null);
    }

    /**
     * Sets a NETHERRACK pylon block without a player.
     */
    void setPylon(class_5321<class_1937> dim, class_2338 pos) {
        server.method_3847(dim).method_8652(pos, TeleportPylon.block(PylonType.NETHERRACK).method_9564(), 3);
    }

    @Test
    void usingPedestalListsOwnUnownedAndSharedPylonsWithFlagsAndBed() {
        class_3222 bob = server.addPlayer("Bob"), carol = server.addPlayer("Carol");
        alice.placeBlock(item(PylonType.OAK), home);
        bob.placeBlock(item(PylonType.SAND), far);
        carol.placeBlock(item(PylonType.SNOW), new class_2338(-40, 64, 0));
        setPylon(class_1937.NETHER, hub);
        alice.setSpawnPoint(class_1937.NETHER, new class_2338(1, 80, 2));
        alice.useBlock(home);
        // Alice sees her own pylon and the unowned hub, both with the first flag true, but not
        // Bob's or Carol's. The bed at her nether spawn point comes last.
        assertEquals(List.of(new DestinationEntry(OW, home, "oak_pylon", "", true, false, false),
                new DestinationEntry(NETHER, hub, "netherrack_pylon", "", true, false, false),
                new DestinationEntry(NETHER, new class_2338(1, 80, 2), "bed", "", false, false, true)), lastMenu());

        bob.runCommand("pylon share Alice");
        // Clearing the spawn point removes the bed entry, and Bob's share adds his pylon at far.
        alice.setSpawnPoint(class_1937.OVERWORLD, null);
        alice.useBlock(home);
        assertEquals(List.of(home, far, hub), lastMenu().stream().map(DestinationEntry::pos).toList());
        // A shared pylon is listed, but only its owner may rename it.
        assertFalse(entryAt(far).canRename());
    }

    @Test
    void sharedNetworkShowsEveryPylon() throws Exception {
        startGame("sharedNetwork = true\n");
        server.addPlayer("Bob").placeBlock(item(PylonType.SAND), far);
        alice.placeBlock(item(PylonType.OAK), home);
        alice.useBlock(home);
        // With the network shared, Bob's pylon appears without any share, and it still cannot be
        // renamed by Alice.
        assertEquals(List.of(far, home), lastMenu().stream().map(DestinationEntry::pos).toList());
        assertFalse(entryAt(far).canRename());
    }

    @Test
    void sneakUsingBedOpensMenuButPlainUseDoesNot() {
        class_2338 bed = new class_2338(3, 64, 3);
        server.method_30002().method_8652(bed, class_2246.RED_BED.method_9564(), 3);
        // A plain use returns field_5811 and opens nothing; while sneaking, the same use returns
        // field_5812 and opens one menu.
        assertEquals(class_1269.field_5811, alice.useBlock(bed));
        assertTrue(menus.isEmpty());
        alice.setSneaking(true);
        assertEquals(class_1269.field_5812, alice.useBlock(bed));
        assertEquals(1, menus.size());
    }

    @Test
    void travelLandsOnPylonTopInAnotherDimensionKeepingLookWithSoundAndParticles() {
        setPylon(class_1937.NETHER, hub);
        // The start position and look are set so that the test can check the departure sound's
        // spot and the preserved yaw and pitch.
        alice.setPosition(1.5, 64, 2.5);
        alice.setLook(90, 20);
        ClientPlayNetworking.send(new TeleportSelectPayload(NETHER, hub, false, false));
        class_3218 nether = server.method_3847(class_1937.NETHER);
        assertSame(nether, alice.method_37908());
        // Alice lands at the top centre of hub (8, 70, -8): x + 0.5, y + 1, z + 0.5. Her look of
        // 90 and 20 is unchanged.
        assertEquals(List.of(8.5, 71.0, -7.5, 90.0, 20.0), List.of(alice.method_23317(), alice.method_23318(), alice.method_23321(),
                (double) alice.method_36454(), (double) alice.method_36455()));
        // One sound plays where Alice left and one at the hub at y 70.5. Particles appear only at
        // the arrival point.
        assertEquals(List.of(new class_1937.Sound(class_3417.field_14879, 1.5, 64, 2.5)), server.method_30002().sounds);
        assertEquals(List.of(new class_1937.Sound(class_3417.field_14879, 8.5, 70.5, -7.5)), nether.sounds);
        assertEquals(List.of(new class_1937.Particle(class_2398.field_11214, 8.5, 71, -7.5, 0.05, 40)), nether.particles);
    }

    @Test
    void travelToUnseenPylonOrUnknownDimensionDoesNothing() {
        server.addPlayer("Bob").placeBlock(item(PylonType.SAND), far);
        setPylon(class_1937.OVERWORLD, home);
        // far belongs to Bob and is not shared with Alice, and "minecraft:moon" names no
        // dimension, so neither selection moves Alice or plays a sound.
        ClientPlayNetworking.send(new TeleportSelectPayload(OW, far, false, false));
        ClientPlayNetworking.send(new TeleportSelectPayload("minecraft:moon", home, false, false));
        assertEquals(0.0, alice.method_23317());
        assertTrue(server.method_30002().sounds.isEmpty());
    }

    @Test
    void bedEntryWorksOnlyWhileItIsTheLiveSpawnPoint() {
        class_2338 bed = new class_2338(5, 64, 5);
        // These three selections fail: the spawn point is one block off, then in another
        // dimension, then cleared. Alice's y stays at 0.0.
        alice.setSpawnPoint(class_1937.OVERWORLD, bed.method_10069(1, 0, 0));
        ClientPlayNetworking.send(new TeleportSelectPayload(OW, bed, true, false));
        alice.setSpawnPoint(class_1937.NETHER, bed);
        ClientPlayNetworking.send(new TeleportSelectPayload(OW, bed, true, false));
        alice.setSpawnPoint(class_1937.OVERWORLD, null);
        ClientPlayNetworking.send(new TeleportSelectPayload(OW, bed, true, false));
        assertEquals(0.0, alice.method_23318());
        alice.setSpawnPoint(class_1937.OVERWORLD, bed);
        ClientPlayNetworking.send(new TeleportSelectPayload(OW, bed, true, false));
        // Once the spawn point equals the bed, Alice arrives one above it, at y 65.
        assertEquals(65.0, alice.method_23318());
    }

    /**
     * Spawns a pet with the given owner at (x, 0, 0) in the world that method_30002 returns.
     */
    TameableAnimal pet(class_3222 owner, double x) {
        TameableAnimal pet = new TameableAnimal(owner.method_5667());
        server.method_30002().spawnEntity(pet);
        pet.setPosition(x, 0, 0);
        return pet;
    }

    @Test
    void ownNearbyPetsComeAlongDismountedAcrossDimensions() {
        setPylon(class_1937.NETHER, hub);
        class_3222 bob = server.addPlayer("Bob");
        // The dog at x 10 is within the default companionRadius of 16 written at first start. The
        // cat belongs to Bob, and farDog at x 20 is outside the radius.
        TameableAnimal dog = pet(alice, 10), bobsCat = pet(bob, 5), farDog = pet(alice, 20);
        dog.startRiding(bobsCat);
        ClientPlayNetworking.send(new TeleportSelectPayload(NETHER, hub, false, true));
        class_3218 nether = server.method_3847(class_1937.NETHER);
        assertSame(nether, dog.method_37908());
        // The dog arrives no longer riding, even though it was mounted on a pet that stayed
        // behind.
        assertFalse(dog.method_5765());
        assertEquals(71.0, dog.method_23318());
        // The dog lands at the pylon top height of 71, within 1.5 of hub's centre on x and z.
        assertTrue(Math.abs(dog.method_23317() - 8.5) <= 1.5 && Math.abs(dog.method_23321() + 7.5) <= 1.5);
        assertEquals(List.of(alice, dog), nether.entities());
        assertEquals(List.of(bob, bobsCat, farDog), server.method_30002().entities());
    }

    @Test
    void petsStayWhenEitherSwitchIsOff() throws Exception {
        setPylon(class_1937.OVERWORLD, home);
        TameableAnimal dog = pet(alice, 5);
        // With the fourth flag false, the dog stays where it is.
        ClientPlayNetworking.send(new TeleportSelectPayload(OW, home, false, false));
        assertEquals(5.0, dog.method_23317());
        // The restart starts a new server, so the pylon and the dog are created again.
        startGame("teleportCompanions = false\n");
        setPylon(class_1937.OVERWORLD, home);
        dog = pet(alice, 5);
        ClientPlayNetworking.send(new TeleportSelectPayload(OW, home, false, true));
        // Alice does arrive at home's x of 10 plus 0.5, yet the dog stays because
        // teleportCompanions is off.
        assertEquals(10.5, alice.method_23317());
        assertEquals(5.0, dog.method_23317());
    }

    @Test
    void renameCleansNameForOwnerOrUnownedAndReopensMenuWithStoredName() {
        class_3222 bob = server.addPlayer("Bob");
        alice.placeBlock(item(PylonType.OAK), home);
        bob.placeBlock(item(PylonType.SAND), far);
        bob.runCommand("pylon share Alice");
        setPylon(class_1937.NETHER, hub);
        // Cleaning trims the leading " \r\n", turns the inner line break into a space and drops
        // the trailing one. That gives "Home Base" followed by 45 x's, 54 characters, which is cut
        // to 48: "Home Base" plus 39 x's.
        ClientPlayNetworking.send(new RenamePylonPayload(OW, home, " \r\nHome\nBase" + "x".repeat(45) + "\n"));
        ClientPlayNetworking.send(new RenamePylonPayload(NETHER, hub, "Hub"));
        // far is Bob's pylon, shared with Alice but not hers, so this rename is refused.
        ClientPlayNetworking.send(new RenamePylonPayload(OW, far, "Mine"));
        // One menu per rename payload, the refused one included.
        assertEquals(3, menus.size());
        assertEquals("Home Base" + "x".repeat(39), entryAt(home).name());
        assertEquals("Hub", entryAt(hub).name());
        assertEquals("", entryAt(far).name());
    }

    @Test
    void hideFlagIsPerPlayerAndOnlyForVisiblePylons() {
        class_3222 bob = server.addPlayer("Bob");
        alice.placeBlock(item(PylonType.OAK), home);
        bob.placeBlock(item(PylonType.SAND), far);
        ClientPlayNetworking.send(new SetPylonHiddenPayload(OW, home, true));
        assertTrue(entryAt(home).hidden());
        // far is Bob's and not shared, so hiding it records nothing for Alice.
        ClientPlayNetworking.send(new SetPylonHiddenPayload(OW, far, true));
        PylonNetworkData data = PylonNetworkData.get(server.method_30002());
        assertFalse(data.isHidden(alice.method_5667(), class_1937.OVERWORLD, far));
        // Alice's flag on home does not carry over to Bob.
        assertFalse(data.isHidden(bob.method_5667(), class_1937.OVERWORLD, home));
        ClientPlayNetworking.send(new SetPylonHiddenPayload(OW, home, false));
        // One menu for each of the three payloads, with the refused one included.
        assertEquals(3, menus.size());
        assertFalse(entryAt(home).hidden());
    }

    @Test
    void payloadsSurviveTheirCodecs() {
        // The position takes extreme values on all three axes, including negative ones.
        class_2338 pos = new class_2338(-30000, -64, 29999);
        List<class_8710> c2s = List.of(new TeleportSelectPayload(NETHER, pos, true, false),
                new RenamePylonPayload(OW, pos, "Home"), new SetPylonHiddenPayload(NETHER, pos, true));
        for (class_8710 payload : c2s) assertEquals(payload, PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), payload));
        // The menu covers an entry with a name and the first flag set, one with the second flag
        // set, and a bed entry.
        OpenTeleportMenuPayload menu = new OpenTeleportMenuPayload(List.of(
                new DestinationEntry(OW, pos, "oak_pylon", "Home", true, false, false),
                new DestinationEntry(NETHER, home, "sand_pylon", "", false, true, false),
                new DestinationEntry(OW, far, "bed", "", false, false, true)));
        assertEquals(menu, PayloadTypeRegistry.transfer(PayloadTypeRegistry.playS2C(), menu));
    }
}
