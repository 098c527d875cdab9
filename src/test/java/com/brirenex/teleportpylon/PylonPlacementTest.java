/*
 * Checks what placing a pylon item builds around its pedestal, what breaking the pedestal or one
 * of its pieces does, and how a pylon block emits ambient particles, all through Alice's player
 * and the server's world. Tests that place several pylons step along X by 5 or 10 so that no two
 * builds overlap; each build spans dx and dz from -1 to 1. Placed blocks are read back through
 * is(), isCap(), above() and drops(), and records through data(). Offsets are relative to the
 * pedestal: dy -1 is the floor, 0 and 1 hold corner pillars and accents, 2 the stair ring with
 * trim, and 3 the slab.
 */
package com.brirenex.teleportpylon;

import static com.brirenex.teleportpylon.PylonType.*;
import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Placing, breaking and collapsing pylons as a player does. */
class PylonPlacementTest extends HostTestBase {
    /**
     * The y of 64 and z of 10 also appear as literals in the collapse test's expected drop
     * positions, so changing P means changing those too.
     */
    static final class_2338 P = new class_2338(10, 64, 10);
    static final class_5321<class_1937> OW = class_1937.OVERWORLD;
    static final class_2680 EMPTY = s(AIR), STONE_STATE = s(field_10340);
    /**
     * EDGES holds the four floor cells that share a side with the centre, and REST holds the
     * centre and the four floor corners; together they cover the whole 3 by 3 floor at dy -1.
     */
    static final int[] EDGES = {0, -1, -1, 0, -1, 1, -1, -1, 0, 1, -1, 0}, REST = {0, -1, 0, -1, -1, -1, 1, -1, 1, 1, -1, -1, -1, -1, 1};

    class_3218 world() {
        return server.method_30002();
    }

    PylonNetworkData data() {
        return PylonNetworkData.get(world());
    }

    static class_2680 s(class_2248 block) {
        return block.method_9564();
    }

    /**
     * The four diagonal offsets at height dy, laid out as flat (dx, dy, dz) triples, which is the
     * form is() takes.
     */
    static int[] corners(int dy) {
        return new int[] {-1, dy, -1, 1, dy, 1, 1, dy, -1, -1, dy, 1};
    }

    /** Asserts the state at each (dx, dy, dz) around p. */
    void is(class_2680 expected, class_2338 p, int... o) {
        // o is read three values at a time, so its length must be a multiple of 3. The message
        // names the failing triple by its index, so "#2" means the third offset.
        for (int i = 0; i < o.length; i += 3) {
            assertEquals(expected, world().method_8320(p.method_10069(o[i], o[i + 1], o[i + 2])), "#" + i / 3);
        }
    }

    /**
     * Writes one state at one offset; it is the single-position counterpart of is().
     */
    void set(class_2680 state, class_2338 p, int dx, int dy, int dz) {
        world().method_8652(p.method_10069(dx, dy, dz), state, 3);
    }

    /** The upside-down stair ring facing inwards, trim and slab. */
    void isCap(PylonType type, class_2338 p) {
        class_2350 n = class_2350.field_11043, so = class_2350.field_11035;
        class_2778 line = class_2778.field_12710, left = class_2778.field_12708, right = class_2778.field_12709;
        // North to south, west to east.
        class_2350[] facing = {so, so, so, class_2350.field_11034, null, class_2350.field_11039, n, n, n};
        // The index i walks the ring row by row: i / 3 - 1 gives dz and i % 3 - 1 gives dx. For
        // example, i = 0 is (-1, 2, -1), facing so with shape left, and i = 1 is (0, 2, -1),
        // facing so with shape line.
        class_2778[] shape = {left, line, right, line, null, line, right, line, left};
        for (int i = 0; i < 9; i++) {
            // Index 4 is the centre, which holds the trim rather than a stair, so the loop skips
            // it.
            if (i != 4) is(s(type.stairBlock()).method_11657(class_2510.field_11572, class_2760.field_12617)
                    .method_11657(class_2510.field_11571, facing[i]).method_11657(class_2510.field_11565, shape[i]), p, i % 3 - 1, 2, i / 3 - 1);
        }
        is(s(type.trimBlock()), p, 0, 2, 0);
        is(s(type.slabBlock()), p, 0, 3, 0);
    }

    /** The pedestal's layer up to the slab's. */
    static List<class_2338> above(class_2338 p) {
        // Covers four layers of nine cells: dx = i % 3 - 1, dz = i / 3 % 3 - 1 and dy = i / 9. For
        // example, i = 14 gives (1, 1, 0) and i = 35 gives (1, 3, 1).
        return IntStream.range(0, 36).mapToObj(i -> p.method_10069(i % 3 - 1, i / 9, i / 3 % 3 - 1)).toList();
    }

    static List<Double> at(class_1297 e) {
        return List.of(e.method_23317(), e.method_23318(), e.method_23321());
    }

    /**
     * Keeps the order in which entities() lists them. Callers index drops by the order in which
     * they broke blocks, so they rely on that order.
     */
    List<ItemEntity> drops() {
        return world().entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
    }

    @Test
    void playerPlacementLaysOneCoinFloorKeepsBlocksInTheWayAndIsOwned() {
        set(STONE_STATE, P, 1, 1, 1);
        Set<class_2680> centers = new HashSet<>();
        // The choice between the two centre states varies from one placement to the next, so the
        // loop repeats 40 times to let both come up.
        for (int i = 0; i < 40; i++) {
            class_2338 p = P.method_10069(5 * i, 0, 0);
            assertTrue(alice.placeBlock(item(OAK), p));
            class_2680 center = world().method_8320(p.method_10069(0, -1, 0));
            centers.add(center);
            assertTrue(center.method_27852(field_10431));
            is(center, p, REST);
            // The coin (a log lying along X) makes all nine alike.
            class_2350.class_2351 axis = center.method_11654(class_2465.field_11459);
            assertNotEquals(class_2350.class_2351.field_11051, axis);
            // When the centre's axis is Y, the four edges hold field_10519; otherwise all nine
            // floor cells equal the centre.
            is(axis == class_2350.class_2351.Y ? s(field_10519) : center, p, EDGES);
        }
        // Exactly two distinct centre states appeared across the 40 placements.
        assertEquals(2, centers.size());
        // The stone set at (1, 1, 1) before any placement survives, so placement does not
        // overwrite a block that stands where a piece would go.
        is(STONE_STATE, P, 1, 1, 1);
        is(s(field_10620), P, -1, 1, -1, 1, 1, -1, -1, 1, 1);
        assertEquals(alice.method_5667(), data().findAt(OW, P).owner());
        // A pylon block set directly in the nether, with no player involved, still gets a record.
        // That record has a null owner, and no floor is laid beneath it.
        class_3218 nether = server.method_3847(class_1937.NETHER);
        nether.method_8652(P, s(TeleportPylon.block(GRASS)), 3);
        assertNull(data().findAt(class_1937.NETHER, P).owner());
        assertEquals(EMPTY, nether.method_8320(P.method_10069(0, -1, 0)));
    }

    @Test
    void eachPlacementBuildsItsPiecesOnItsFloor() {
        // The four positions are 10 apart along X. Each one gets one of the four piece layouts
        // described in the comments below.
        class_2338 minimal = P, corners = P.method_10069(10, 0, 0), walkway = P.method_10069(20, 0, 0), none = P.method_10069(30, 0, 0);
        alice.placeBlock(item(SNOW), minimal);
        alice.placeBlock(item(MYCELIUM), corners);
        alice.placeBlock(item(END_STONE), walkway);
        alice.placeBlock(item(DEEPSLATE), none);
        // MINIMAL, checker floor: corner accents only.
        is(s(field_10491), minimal, REST);
        is(s(field_10225), minimal, EDGES);
        is(s(field_10225), minimal, corners(0));
        is(EMPTY, minimal, corners(1));
        // The edge accent spot (0, 0, -1), the trim spot, one ring corner and the slab spot all
        // stay empty for MINIMAL.
        is(EMPTY, minimal, 0, 0, -1, 0, 2, 0, 1, 2, 1, 0, 3, 0);
        // CORNERS: accentA where dx == dz, else accentB, pillars above, the cap.
        is(s(field_10240), corners, REST);
        is(s(field_10580), corners, EDGES);
        // The corners with dx == dz, (-1, -1) and (1, 1), take one accent, and the other two
        // corners take field_22122.
        is(s(field_10240), corners, -1, 0, -1, 1, 0, 1);
        is(s(field_22122), corners, 1, 0, -1, -1, 0, 1);
        is(s(field_22132), corners, corners(1));
        isCap(MYCELIUM, corners);
        // WALKWAY: two-high pillars, accents north and south, the cap.
        is(s(field_10462), walkway, REST);
        is(s(field_10462), walkway, EDGES);
        is(s(field_10001), walkway, corners(0));
        is(s(field_10001), walkway, corners(1));
        is(s(field_10455).method_11657(class_2741.field_12525, class_2350.field_11036), walkway, 0, 0, -1, 0, 0, 1);
        is(EMPTY, walkway, -1, 0, 0, 1, 0, 0);
        isCap(END_STONE, walkway);
        // NONE: two-high pillars and the cap.
        is(s(field_28895), none, corners(0));
        is(s(field_28895), none, corners(1));
        is(EMPTY, none, 0, 0, -1, 0, 0, 1, -1, 0, 0, 1, 0, 0);
        isCap(DEEPSLATE, none);
    }

    @Test
    void placedInWaterThePedestalAndWaterloggablePiecesAreWaterlogged() {
        // Every cell of the 36-cell space above the floor is filled with water before placement.
        above(P).forEach(pos -> world().method_8652(pos, s(WATER), 3));
        assertTrue(alice.placeBlock(item(PRISMARINE), P));
        assertTrue(world().method_8320(P).method_11654(class_2741.field_12508));
        assertEquals(class_3612.field_15910, world().method_8316(P).fluid());
        // The pillar, a ring edge, a ring corner and the slab all come out waterlogged.
        for (int[] o : new int[][] {{1, 1, 1}, {0, 2, -1}, {1, 2, 1}, {0, 3, 0}}) {
            assertTrue(world().method_8320(P.method_10069(o[0], o[1], o[2])).method_11654(class_2741.field_12508));
        }
        // The trim equals its plain default state, so it is not waterlogged.
        is(s(field_10006), P, 0, 2, 0);
        // Ticks left over from placement are cleared first, so the assertion below sees only the
        // tick caused by changing the block above the pedestal.
        world().fluidTicks.clear();
        set(STONE_STATE, P, 0, 1, 0);
        assertEquals(List.of(new class_1937.FluidTick(P, class_3612.field_15910, 5)), world().fluidTicks);
    }

    @Test
    void breakingThePedestalDropsItsItemAndTakesDownMatchingPieces() {
        class_2680 grass = s(field_10219);
        assertTrue(alice.placeBlock(item(STONE), P));
        set(grass, P, 1, 1, 1);
        set(grass, P, 0, -1, 1);
        set(s(field_10445), P, 1, -1, 1);
        // Breaking the pedestal itself succeeds and removes the pylon's record.
        assertTrue(alice.breakBlock(P));
        assertFalse(data().contains(OW, P));
        // The grass put on the edge at (0, -1, 1) is kept. The corner at (1, -1, 1), set to
        // field_10445, is still among the REST cells that become field_9996.
        is(grass, P, 0, -1, 1);
        is(s(field_9996), P, REST);
        is(s(field_9996), P, 0, -1, -1, -1, -1, 0, 1, -1, 0);
        for (class_2338 pos : above(P)) {
            assertEquals(pos.equals(P.method_10069(1, 1, 1)) ? grass : EMPTY, world().method_8320(pos));
        }
        // The pedestal's item drops at the centre of its block: 10.5, 64.5, 10.5.
        assertEquals(List.of(10.5, 64.5, 10.5), at(drops().get(0)));
        // Each pylon block drops its own item (loot tables).
        for (PylonType type : PylonType.values()) {
            // Each type gets its own x, 4 apart, at y 100, well away from the first pylon.
            class_2338 p = new class_2338(4 * type.ordinal(), 100, 50);
            world().method_8652(p, s(TeleportPylon.block(type)), 3);
            assertTrue(alice.breakBlock(p));
        }
        // The expected drops are STONE's item from the first break, followed by one item per type
        // in values() order.
        assertEquals(Stream.concat(Stream.of(STONE), Stream.of(PylonType.values())).map(TeleportPylon::pylonItem).toList(),
                drops().stream().map(e -> e.stack().item()).toList());
    }

    @Test
    void breakingAnyPieceIsCancelledAndCollapsesThePylonWithOneItemThere() {
        // NONE has pieces on all of y=-1 and y=2, the y=0/1 corners and the y=3 slab.
        int n = 0;
        for (int dy = -1; dy <= 3; dy++) {
            for (int i = 0; i < 9; i++) {
                int dx = i % 3 - 1, dz = i / 3 - 1;
                // At dy 0 and 1, only the four corners are tried; at dy 3, only the centre; at dy
                // -1 and 2, all nine cells. That makes 9 + 4 + 4 + 9 + 1 = 27 cases, each with its
                // own pylon.
                if (dy == 0 || dy == 1 ? dx == 0 || dz == 0 : dy == 3 && (dx != 0 || dz != 0)) continue;
                class_2338 p = P.method_10069(5 * n, 0, 0);
                assertTrue(alice.placeBlock(item(DEEPSLATE), p));
                // The break itself returns false, yet the pylon still collapses: its record is
                // gone, everything above the floor is empty, and the whole floor becomes
                // field_10555.
                assertFalse(alice.breakBlock(p.method_10069(dx, dy, dz)));
                assertFalse(data().contains(OW, p));
                above(p).forEach(pos -> assertEquals(EMPTY, world().method_8320(pos)));
                is(s(field_10555), p, REST);
                is(s(field_10555), p, EDGES);
                // Earlier drops are still in the world, so the drop for case n is at index n.
                ItemEntity drop = drops().get(n++);
                assertEquals(TeleportPylon.pylonItem(DEEPSLATE), drop.stack().item());
                // The drop sits at the centre of the piece that was broken. For example, the first
                // case (n = 0, dy -1, dx -1, dz -1) at P drops at 9.5, 63.5, 9.5.
                assertEquals(List.of(p.method_10263() + dx + 0.5, 64.5 + dy, 10.5 + dz), at(drop));
            }
        }
    }

    @Test
    void blocksThatAreNoPieceOfAKnownPylonBreakAsUsual() {
        assertTrue(alice.placeBlock(item(SNOW), P));
        class_2338 lost = P.method_10069(20, 0, 0);
        // The type name "lost_pylon" matches no PylonType, so this record has no layout to compare
        // against.
        data().addPylon(OW, lost, "lost_pylon");
        // A pillar where MINIMAL has none, stone for an accent, past the floor, an unknown type.
        class_2338[] at = {P.method_10069(1, 1, 1), P.method_10069(1, 0, 1), P.method_10069(2, -1, 0), lost.method_10069(0, -1, 0)};
        class_2680[] put = {s(field_10020), STONE_STATE, s(field_10491), s(field_10491)};
        for (int i = 0; i < 4; i++) {
            // Each case writes one block and then breaks it. The break succeeds and leaves the
            // cell empty, and both records survive.
            world().method_8652(at[i], put[i], 3);
            assertTrue(alice.breakBlock(at[i]));
            assertEquals(EMPTY, world().method_8320(at[i]));
        }
        assertTrue(data().contains(OW, P) && data().contains(OW, lost));
    }

    @Test
    void ambientParticlesComeAboutOnceInParticleChanceRisingOrFalling() {
        // A fixed seed makes the particle counts repeatable.
        class_5819 random = new class_5819(3);
        for (PylonType type : List.of(PRISMARINE, SNOW)) {
            // A fresh world for each type keeps the two types' particle lists apart.
            class_1937 client = new class_1937(server, OW, true);
            for (int i = 0; i < 2000; i++) TeleportPylon.block(type).method_9496(s(TeleportPylon.block(type)), client, P, random);
            boolean rises = type == PRISMARINE;
            // Over 2000 calls, PRISMARINE is expected to give about 2000 particles and SNOW about
            // 1000, each within 100.
            assertEquals(rises ? 2000 : 1000, client.particles.size(), 100);
            for (class_1937.Particle p : client.particles) {
                // The base heights are 65, one above P's y, for rising particles and 65.3 for
                // falling ones.
                double y = p.y() - (rises ? 65 : 65.3);
                // Rising particles move up at 0.05 within 0.2 of the base, and falling ones move
                // down at 0.03 within 0.3. Both stay within 0.2 of 10.5 on x and z.
                assertTrue(p.type() == (rises ? class_2398.field_11247 : class_2398.field_28013) && p.velocityY() == (rises ? 0.05 : -0.03)
                        && Math.abs(p.x() - 10.5) <= 0.2 && Math.abs(p.z() - 10.5) <= 0.2 && y >= 0 && y < (rises ? 0.2 : 0.3));
            }
        }
    }
}
