/*
 * Catalogues the pylon variants, each bundling five build-role blocks, a Placement, a FloorSpec,
 * two accent-state suppliers, a glass block and ambient-particle settings. Each constant passes
 * its blocks to the long constructor, which wraps them in constant suppliers; the accessors call
 * get() on those suppliers, so callers receive exactly the block passed in. floorState hands each
 * footprint cell to the variant's FloorPattern, and the static helpers at the bottom build those
 * patterns and the accent suppliers used in the constant arguments. The short constructor feeds a
 * single block into every role of the long one, and byId scans the constants for a matching id.
 */
package com.brirenex.teleportpylon;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2394;
import net.minecraft.class_2397;
import net.minecraft.class_2398;
import net.minecraft.class_2465;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

import org.jetbrains.annotations.Nullable;

/**
 * The pylon variants. Each owns its build blocks, a floor pattern, two accent states, a glass
 * block and an ambient-particle signature.
 */
public enum PylonType {

    /**
     * Arguments follow the long constructor: id, then source, pillar, stair, slab and trim blocks,
     * placement, floor, accentA, accentB, glass, particle, rise flag and chance. A null accentB
     * makes accentB() return the same state as accentA().
     */
    GRASS("grass_pylon",
            class_2246.field_10219, class_2246.field_10620, class_2246.field_10563,
            class_2246.field_10119, class_2246.field_10519,
            Placement.MINIMAL,
            uniformFloor(class_2246.field_10219),
            leaves(class_2246.field_10503), null,
            class_2246.field_10157, class_2398.field_11211, true, 2),
    /**
     * The floor here is built from the trim argument, not the source argument as in GRASS.
     */
    SAND("sand_pylon",
            class_2246.field_10102, class_2246.field_10630, class_2246.field_10142,
            class_2246.field_10007, class_2246.field_10361,
            Placement.CORNERS,
            uniformFloor(class_2246.field_10361),
            state(class_2246.field_10292), null,
            class_2246.field_10049, class_2398.field_11204, true, 2),
    /**
     * up() sets a direction property on the accent state rather than using the plain default
     * state.
     */
    END_STONE("end_stone_pylon",
            class_2246.field_10471, class_2246.field_10001, class_2246.field_10012,
            class_2246.field_10064, class_2246.field_10462,
            Placement.WALKWAY,
            uniformFloor(class_2246.field_10462),
            up(class_2246.field_10455), null,
            class_2246.field_10399, class_2398.field_11214, true, 2),
    /**
     * The checker floor's second block is the same block as accentA. Particles do not rise for
     * this variant.
     */
    SNOW("snow_pylon",
            class_2246.field_10491, class_2246.field_10020, class_2246.field_10569,
            class_2246.field_10071, class_2246.field_10436,
            Placement.MINIMAL,
            checkerFloor(class_2246.field_10491, class_2246.field_10225),
            state(class_2246.field_10225), null,
            class_2246.field_10087, class_2398.field_28013, false, 2),
    /**
     * woodFloor takes the source block as the log and the trim block as its second block, so the
     * floor layout depends on the coin flag. The pillar, stair, slab and trim arguments match
     * GRASS.
     */
    OAK("oak_pylon",
            class_2246.field_10431, class_2246.field_10620, class_2246.field_10563,
            class_2246.field_10119, class_2246.field_10519,
            Placement.CORNERS,
            woodFloor(class_2246.field_10431, class_2246.field_10519),
            leaves(class_2246.field_10503), null,
            class_2246.field_10357, class_2398.field_11211, false, 2),
    /**
     * The pillar, stair, slab and trim arguments match SNOW.
     */
    SPRUCE("spruce_pylon",
            class_2246.field_10037, class_2246.field_10020, class_2246.field_10569,
            class_2246.field_10071, class_2246.field_10436,
            Placement.CORNERS,
            woodFloor(class_2246.field_10037, class_2246.field_10436),
            leaves(class_2246.field_9988), null,
            class_2246.field_10357, class_2398.field_28013, false, 2),
    BIRCH("birch_pylon",
            class_2246.field_10511, class_2246.field_10299, class_2246.field_10408,
            class_2246.field_10257, class_2246.field_10366,
            Placement.CORNERS,
            woodFloor(class_2246.field_10511, class_2246.field_10366),
            leaves(class_2246.field_10539), null,
            class_2246.field_9996, class_2398.field_11207, false, 2),
    JUNGLE("jungle_pylon",
            class_2246.field_10306, class_2246.field_10319, class_2246.field_10122,
            class_2246.field_10617, class_2246.field_10254,
            Placement.CORNERS,
            woodFloor(class_2246.field_10306, class_2246.field_10254),
            leaves(class_2246.field_10335), null,
            class_2246.field_10357, class_2398.field_28803, false, 2),
    ACACIA("acacia_pylon",
            class_2246.field_10533, class_2246.field_10144, class_2246.field_10256,
            class_2246.field_10031, class_2246.field_10622,
            Placement.CORNERS,
            woodFloor(class_2246.field_10533, class_2246.field_10622),
            leaves(class_2246.field_10098), null,
            class_2246.field_10227, class_2398.field_11204, false, 2),
    DARK_OAK("dark_oak_pylon",
            class_2246.field_10010, class_2246.field_10132, class_2246.field_10616,
            class_2246.field_10500, class_2246.field_10244,
            Placement.CORNERS,
            woodFloor(class_2246.field_10010, class_2246.field_10244),
            leaves(class_2246.field_10035), null,
            class_2246.field_10073, class_2398.field_11251, false, 2),
    MANGROVE("mangrove_pylon",
            class_2246.field_37545, class_2246.field_37565, class_2246.field_37561,
            class_2246.field_37564, class_2246.field_37548,
            Placement.CORNERS,
            woodFloor(class_2246.field_37545, class_2246.field_37548),
            leaves(class_2246.field_37551), null,
            class_2246.field_10272, class_2398.field_28479, false, 2),
    CHERRY("cherry_pylon",
            class_2246.field_42729, class_2246.field_42747, class_2246.field_42744,
            class_2246.field_42746, class_2246.field_42732,
            Placement.CORNERS,
            woodFloor(class_2246.field_42729, class_2246.field_42732),
            leaves(class_2246.field_42731), null,
            class_2246.field_10317, class_2398.field_43379, false, 2),
    /**
     * The accent uses the same leaves block as JUNGLE.
     */
    BAMBOO("bamboo_pylon",
            class_2246.field_41072, class_2246.field_40290, class_2246.field_40287,
            class_2246.field_40292, class_2246.field_41073,
            Placement.CORNERS,
            woodFloor(class_2246.field_41072, class_2246.field_41073),
            leaves(class_2246.field_10335), null,
            class_2246.field_10157, class_2398.field_11211, false, 2),
    /**
     * The glass argument is the same block as in ACACIA.
     */
    NETHERRACK("netherrack_pylon",
            class_2246.field_10515, class_2246.field_10364, class_2246.field_10159,
            class_2246.field_10390, class_2246.field_10266,
            Placement.CORNERS,
            uniformFloor(class_2246.field_10515),
            state(class_2246.field_10171), null,
            class_2246.field_10227, class_2398.field_22247, false, 2),
    /**
     * Both checker floor blocks differ from the five build blocks. accentB is given explicitly, so
     * the two accents differ.
     */
    MYCELIUM("mycelium_pylon",
            class_2246.field_10402, class_2246.field_22132, class_2246.field_22098,
            class_2246.field_22128, class_2246.field_10556,
            Placement.CORNERS,
            checkerFloor(class_2246.field_10240, class_2246.field_10580),
            state(class_2246.field_10240), state(class_2246.field_22122),
            class_2246.field_10574, class_2398.field_11219, true, 2),
    /**
     * This is the only constant with Placement.NONE, and its trim, floor and accent all use one
     * block.
     */
    DEEPSLATE("deepslate_pylon",
            class_2246.field_28888, class_2246.field_28895, class_2246.field_28893,
            class_2246.field_28894, class_2246.field_28892,
            Placement.NONE,
            uniformFloor(class_2246.field_28892),
            state(class_2246.field_28892), null,
            class_2246.field_10555, class_2398.field_11232, false, 2),
    /**
     * This is the only constant with a particleChance of 1; every other constant, including the
     * glass ones, passes 2.
     */
    PRISMARINE("prismarine_pylon",
            class_2246.field_10135, class_2246.field_10530, class_2246.field_10350,
            class_2246.field_10389, class_2246.field_10006,
            Placement.CORNERS,
            uniformFloor(class_2246.field_10006),
            state(class_2246.field_10174), null,
            class_2246.field_10248, class_2398.field_11247, true, 1),
    /**
     * The checker floor's primary block is the same as the source block.
     */
    SOUL_SAND("soul_sand_pylon",
            class_2246.field_10114, class_2246.field_23865, class_2246.field_23861,
            class_2246.field_23862, class_2246.field_23873,
            Placement.WALKWAY,
            checkerFloor(class_2246.field_10114, class_2246.field_22090),
            state(class_2246.field_22110), null,
            class_2246.field_10271, class_2398.field_22246, true, 2),
    SCULK("sculk_pylon",
            class_2246.field_37568, class_2246.field_28903, class_2246.field_28901,
            class_2246.field_28902, class_2246.field_28900,
            Placement.CORNERS,
            uniformFloor(class_2246.field_37568),
            state(class_2246.field_37570), null,
            class_2246.field_10060, class_2398.field_38002, true, 2),
    /**
     * accentA is the same state that MYCELIUM, WARPED and CRIMSON use for accentB.
     */
    BASALT("basalt_pylon",
            class_2246.field_22091, class_2246.field_23871, class_2246.field_23870,
            class_2246.field_23872, class_2246.field_23151,
            Placement.CORNERS,
            uniformFloor(class_2246.field_23151),
            state(class_2246.field_22122), state(class_2246.field_23880),
            class_2246.field_9997, class_2398.field_23956, false, 2),
    AMETHYST("amethyst_pylon",
            class_2246.field_27159, class_2246.field_47038, class_2246.field_47037,
            class_2246.field_47036, class_2246.field_47035,
            Placement.WALKWAY,
            uniformFloor(class_2246.field_27159),
            up(class_2246.field_27161), null,
            class_2246.field_10399, class_2398.field_29644, true, 2),
    /**
     * The source block also serves as the uniform floor and accentA.
     */
    WARPED("warped_pylon",
            class_2246.field_22115, class_2246.field_22133, class_2246.field_22099,
            class_2246.field_22129, class_2246.field_22111,
            Placement.CORNERS,
            uniformFloor(class_2246.field_22115),
            state(class_2246.field_22115), state(class_2246.field_22122),
            class_2246.field_10271, class_2398.field_22249, true, 2),
    CRIMSON("crimson_pylon",
            class_2246.field_10541, class_2246.field_22132, class_2246.field_22098,
            class_2246.field_22128, class_2246.field_22118,
            Placement.CORNERS,
            uniformFloor(class_2246.field_10541),
            state(class_2246.field_10541), state(class_2246.field_22122),
            class_2246.field_10272, class_2398.field_22248, true, 2),
    /**
     * This is the last constant using the long constructor; the glass constants after it pass only
     * an id, a block and a particle.
     */
    STONE("stone_pylon",
            class_2246.field_10340, class_2246.field_10625, class_2246.field_10440,
            class_2246.field_10454, class_2246.field_10552,
            Placement.CORNERS,
            checkerFloor(class_2246.field_10340, class_2246.field_10445),
            state(class_2246.field_10445), null,
            class_2246.field_9996, class_2398.field_11203, false, 2),

    // ===== Stained Glass tinted variants =====
    // The glass block fills every build role, the floor and the accent.

    WHITE_GLASS("white_glass_pylon",
            class_2246.field_10087, class_2398.field_11207),

    /**
     * Each glass block here also appears as the glass argument of a multi-block constant; for
     * example, this one matches ACACIA and NETHERRACK. Every glass variant uses the same particle
     * as BIRCH.
     */
    ORANGE_GLASS("orange_glass_pylon",
            class_2246.field_10227, class_2398.field_11207),

    MAGENTA_GLASS("magenta_glass_pylon",
            class_2246.field_10574, class_2398.field_11207),

    LIGHT_BLUE_GLASS("light_blue_glass_pylon",
            class_2246.field_10271, class_2398.field_11207),

    YELLOW_GLASS("yellow_glass_pylon",
            class_2246.field_10049, class_2398.field_11207),

    LIME_GLASS("lime_glass_pylon",
            class_2246.field_10157, class_2398.field_11207),

    PINK_GLASS("pink_glass_pylon",
            class_2246.field_10317, class_2398.field_11207),

    GRAY_GLASS("gray_glass_pylon",
            class_2246.field_10555, class_2398.field_11207),

    LIGHT_GRAY_GLASS("light_gray_glass_pylon",
            class_2246.field_9996, class_2398.field_11207),

    CYAN_GLASS("cyan_glass_pylon",
            class_2246.field_10248, class_2398.field_11207),

    PURPLE_GLASS("purple_glass_pylon",
            class_2246.field_10399, class_2398.field_11207),

    BLUE_GLASS("blue_glass_pylon",
            class_2246.field_10060, class_2398.field_11207),

    BROWN_GLASS("brown_glass_pylon",
            class_2246.field_10073, class_2398.field_11207),

    GREEN_GLASS("green_glass_pylon",
            class_2246.field_10357, class_2398.field_11207),

    RED_GLASS("red_glass_pylon",
            class_2246.field_10272, class_2398.field_11207),

    /**
     * The semicolon ends the constant list; the members below are shared by every constant.
     */
    BLACK_GLASS("black_glass_pylon",
            class_2246.field_9997, class_2398.field_11207);

    /**
     * This enum attaches no behaviour to its values; they are only stored per constant and
     * returned by placement().
     */
    public enum Placement {
        MINIMAL,
        CORNERS,
        WALKWAY,
        WALKWAY_ALL,
        NONE
    }

    /** Floor state for the cell at offset (dx, dz); {@code coin} selects a pattern's alternate state. */
    @FunctionalInterface
    public interface FloorPattern {
        /**
         * Only the woodFloor pattern reads coin; the uniform and checker patterns return the same
         * state for either value.
         */
        class_2680 at(int dx, int dz, boolean coin);
    }

    /** Floor pattern plus the blocks it uses. */
    public record FloorSpec(FloorPattern pattern, List<class_2248> blocks) {}

    /** Single-block variant: the glass fills every build role, the floor and the accent. */
    PylonType(String id, class_2248 glass, class_2394 ambientParticle) {
        // Delegates to the long constructor with MINIMAL placement, a uniform floor of the glass
        // block, accentA from the glass block, a null accentB that falls back to accentA, rising
        // particles and a chance of 2.
        this(id, glass, glass, glass, glass, glass, Placement.MINIMAL,
                uniformFloor(glass), state(glass), null,
                glass, ambientParticle, true, 2);
    }

    /**
     * Enum constructors run once per constant during class initialisation, so every field below is
     * fixed for the life of the program.
     */
    PylonType(String id, class_2248 source, class_2248 pillar, class_2248 stair, class_2248 slab,
              class_2248 trim, Placement placement, FloorSpec floor,
              Supplier<class_2680> accentA,
              @Nullable Supplier<class_2680> accentB, class_2248 glass,
              class_2394 ambientParticle, boolean particleRises, int particleChance) {
        this.id = id;
        // Each block is captured in a constant-returning lambda, so the accessors return the same
        // instance that was passed in.
        this.source = () -> source;
        this.pillar = () -> pillar;
        this.stair = () -> stair;
        this.slab = () -> slab;
        this.trim = () -> trim;
        this.placement = placement;
        this.floor = floor;
        this.accentA = accentA;
        // Substituting accentA here guarantees that accentB() never calls get() on null; for GRASS
        // both accessors yield the same leaves state.
        this.accentB = accentB != null ? accentB : accentA;
        this.glass = () -> glass;
        this.ambientParticle = ambientParticle;
        this.particleRises = particleRises;
        this.particleChance = particleChance;
    }

    private final String id;
    private final Supplier<class_2248> source;
    private final Supplier<class_2248> pillar;
    private final Supplier<class_2248> stair;
    private final Supplier<class_2248> slab;
    private final Supplier<class_2248> trim;
    private final Placement placement;
    private final FloorSpec floor;
    /**
     * Suppliers made by leaves() and up() build a new state on each get(), while state()
     * re-invokes method_9564 on every call.
     */
    private final Supplier<class_2680> accentA;
    private final Supplier<class_2680> accentB;
    private final Supplier<class_2248> glass;
    private final class_2394 ambientParticle;
    private final boolean particleRises;
    /**
     * Stored as given: 1 for PRISMARINE and 2 for every other constant.
     */
    private final int particleChance;

    public String id() {
        return id;
    }

    public class_2248 sourceBlock() {
        return source.get();
    }

    public Placement placement() {
        return placement;
    }

    public class_2248 pillarBlock() {
        return pillar.get();
    }

    public class_2248 stairBlock() {
        return stair.get();
    }

    public class_2248 slabBlock() {
        return slab.get();
    }

    public class_2248 trimBlock() {
        return trim.get();
    }

    /** Floor state for a footprint cell (see {@link FloorSpec}). */
    public class_2680 floorState(int dx, int dz, boolean coin) {
        // The coin flag passes straight through, so it only changes the result for the
        // wood-floored variants.
        return floor.pattern().at(dx, dz, coin);
    }

    public List<class_2680> floorBlockStates() {
        // Maps the FloorSpec's block list in order (primary first), giving one element for uniform
        // floors and two for checker and wood floors.
        return floor.blocks().stream().map(class_2248::method_9564).toList();
    }

    public class_2680 accentA() {
        return accentA.get();
    }

    public class_2680 accentB() {
        // Returns the accentA state when the constructor received a null accentB.
        return accentB.get();
    }

    public class_2248 glassBlock() {
        return glass.get();
    }

    public class_2394 ambientParticle() {
        return ambientParticle;
    }

    /** Whether this variant's ambient particles drift upward. */
    public boolean particleRises() {
        return particleRises;
    }

    public int particleChance() {
        return particleChance;
    }

    public class_2561 displayName() {
        // Appends the id to a fixed prefix before passing it to method_43471; GRASS yields the key
        // "block.teleportpylon.grass_pylon".
        return class_2561.method_43471("block.teleportpylon." + id);
    }

    /** Looks up a variant by its id; {@code null} for an unknown id. */
    public static PylonType byId(String id) {
        // Uses a linear scan with a case-sensitive equals. The shown ids are all distinct, so the
        // first match is the only one, and a null id matches nothing because equals(null) is
        // false.
        return Arrays.stream(values())
                .filter(t -> t.id.equals(id)).findFirst().orElse(null);
    }

    private static Supplier<class_2680> state(
            class_2248 block) {
        // A method reference, so each get() calls method_9564 afresh on the captured block.
        return block::method_9564;
    }

    /** True for the four cells orthogonally adjacent to the center. */
    private static boolean isEdgeCell(int dx, int dz) {
        // Sums the absolute offsets: (1,0) and (0,-1) give 1, which is an edge; (0,0) gives 0 and
        // (1,1) gives 2, which are not edges.
        return Math.abs(dx) + Math.abs(dz) == 1;
    }

    private static FloorSpec uniformFloor(class_2248 block) {
        // The lambda ignores dx, dz and coin, so every cell gets the same state and the block list
        // holds a single entry.
        return new FloorSpec((dx, dz, coin) -> block.method_9564(), List.of(block));
    }

    /** Primary everywhere except the four edge cells, which get the secondary block. */
    private static FloorSpec checkerFloor(class_2248 primary, class_2248 secondary) {
        // For STONE, cell (0,1) gets the secondary block, while (0,0), (1,1) and (2,0) get the
        // primary.
        return new FloorSpec((dx, dz, coin) ->
                (isEdgeCell(dx, dz) ? secondary : primary).method_9564(),
                List.of(primary, secondary));
    }

    /** Coin cells get an X-axis log; otherwise the edge cells get the second block and the rest the log. */
    private static FloorSpec woodFloor(class_2248 log, class_2248 strippedLog) {
        // The coin test comes first, so a coin cell returns the axis-set log even when it is an
        // edge cell that would otherwise get the second block.
        FloorPattern pattern = (dx, dz, coin) -> {
            if (coin) {
                // Sets property class_2465.field_11459 to class_2350.class_2351.field_11048 on the
                // log's default state; method_11657 returns the modified state.
                return log.method_9564()
                        .method_11657(class_2465.field_11459,
                                class_2350.class_2351.field_11048);
            }
            return (isEdgeCell(dx, dz) ? strippedLog : log).method_9564();
        };
        // The list holds the log, then the second block, which is the order floorBlockStates()
        // reports.
        return new FloorSpec(pattern, List.of(log, strippedLog));
    }

    private static Supplier<class_2680> leaves(class_2248 leaves) {
        // Sets class_2397.field_11200 to true on each get(), so every accent built this way
        // carries that property value.
        return () -> leaves.method_9564().method_11657(class_2397.field_11200, true);
    }

    private static Supplier<class_2680> up(class_2248 block) {
        // Sets class_2741.field_12525 to class_2350.field_11036; END_STONE and AMETHYST are the
        // only constants that use this helper.
        return () -> block.method_9564()
                .method_11657(class_2741.field_12525,
                        class_2350.field_11036);
    }
}
