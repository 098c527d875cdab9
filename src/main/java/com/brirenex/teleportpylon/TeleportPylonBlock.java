/*
 * Defines the pylon pedestal block and the multi-block structure built around it. Placing a
 * pedestal lays a 3x3 floor below it and, where the space is replaceable, adds corner, walkway and
 * roof pieces chosen by its PylonType placement; the pedestal also records itself in
 * PylonNetworkData. structurePieces builds the single layout used for building, dismantling and
 * collapse lookups, so changing an offset there changes all three. Removing the pedestal, or
 * breaking a matching piece through tryCollapseFromStructurePiece, unregisters the pylon and
 * dismantles the pieces that still match.
 */
package com.brirenex.teleportpylon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2760;
import net.minecraft.class_2778;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class TeleportPylonBlock extends class_2248 implements class_2343, class_3737 {
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Spans 0.25 to 0.75 on both horizontal axes and 0 to 0.375 vertically, a centered pedestal 8
     * pixels wide and 6 tall. It is used for both the outline and the collision shape.
     */
    private static final class_265 SHAPE = class_259.method_1081(0.25, 0.0, 0.25, 0.75, 0.375, 0.75);
    /**
     * Together with the Y bounds this is the collapse search window: dx and dz from -1 to 1, dy
     * from -1 (floor) to 3 (top slab), which covers every offset structurePieces produces.
     */
    private static final int SEARCH_XZ = 1;
    private static final int SEARCH_MIN_Y = -1;
    private static final int SEARCH_MAX_Y = 3;

    private final PylonType pylonType;

    /**
     * offset is relative to the pedestal. Floor pieces use overwrite=true and list every floor
     * state, because the floor mixes variants chosen at placement time.
     */
    private record StructurePiece(class_2338 offset, List<class_2680> candidates, boolean overwrite) {
        StructurePiece(class_2338 offset, class_2680 state) {
            this(offset, List.of(state), false);
        }

        class_2680 state() {
            return candidates.get(0);
        }

        /**
         * Compares blocks only, ignoring properties, so a waterlogged or reoriented stair still
         * counts as the expected piece.
         */
        boolean matches(class_2680 other) {
            for (class_2680 candidate : candidates) {
                if (other.method_27852(candidate.method_26204())) {
                    return true;
                }
            }
            return false;
        }
    }

    public TeleportPylonBlock(class_4970.class_2251 properties, PylonType pylonType) {
        super(properties);
        this.pylonType = pylonType;
        method_9590(field_10647.method_11664().method_11657(WATERLOGGED, false));
    }

    public PylonType getPylonType() {
        return pylonType;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // The new pedestal starts waterlogged exactly when the fluid already at the target
        // position is water.
        boolean inWater = context.method_8045().method_8316(context.method_8037()).method_15767(class_3486.field_15517);
        return method_9564().method_11657(WATERLOGGED, inWater);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // Schedules a water tick after each neighbor change, so surrounding water keeps
            // flowing against a waterlogged pedestal.
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TeleportPylonBlockEntity(TeleportPylon.PYLON_BLOCK_ENTITY, pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // The menu opens only on the server, and only for a server-side player.
        if (!level.field_9236 && player instanceof class_3222 serverPlayer) {
            TeleportMenuHelper.open(serverPlayer);
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        if (!level.field_9236) {
            // Drawn once per placement so all nine floor tiles get the same coin value when
            // floorState picks their states.
            boolean coin = level.field_9229.method_43056();
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    // The floor row at y-1 is set unconditionally, replacing whatever was below
                    // the pedestal.
                    level.method_8652(pos.method_10069(dx, -1, dz), pylonType.floorState(dx, dz, coin), 3);
                }
            }
            for (StructurePiece piece : structurePieces(pylonType)) {
                // Floor pieces were already placed by the loop above.
                if (piece.overwrite()) {
                    continue;
                }
                class_2338 target = pos.method_10081(piece.offset());
                class_2680 existing = level.method_8320(target);
                // Other pieces are placed only where the existing state is replaceable, so
                // blocks already in the way are kept.
                if (existing.method_45474()) {
                    // The piece inherits waterlogging from water already at its spot, through
                    // waterlog().
                    boolean inWater = existing.method_26227().method_15767(class_3486.field_15517);
                    level.method_8652(target, waterlog(piece.state(), inWater), 3);
                }
            }
            // Only a player placer claims the pylon. The network entry itself is added in
            // onBlockAdded, which also runs for placements without a player.
            if (placer instanceof class_1657 player) {
                PylonNetworkData.get((class_3218) level).claimPylon(level.method_27983(), pos, player.method_5667());
            }
        }
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        super.method_9615(state, level, pos, oldState, movedByPiston);
        // Runs only when the block really changed, so a property-only update such as toggling
        // WATERLOGGED does not re-add the pylon.
        if (!level.field_9236 && !state.method_27852(oldState.method_26204())) {
            PylonNetworkData.get((class_3218) level).addPylon(level.method_27983(), pos, pylonType.id());
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // Same check on removal: a property change keeps the pylon registered and the structure
        // intact.
        if (!level.field_9236 && !state.method_27852(newState.method_26204())) {
            PylonNetworkData.get((class_3218) level).removePylon(level.method_27983(), pos);
            dismantle(level, pos, pylonType);
        }
        super.method_9536(state, level, pos, newState, movedByPiston);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Continues only when the draw is zero, so a higher particleChance makes particles rarer.
        if (random.method_43048(pylonType.particleChance()) != 0) return;
        // x and z land between 0.3 and 0.7 within the block, keeping particles over the pedestal.
        double x = pos.method_10263() + 0.3 + random.method_43058() * 0.4;
        double z = pos.method_10260() + 0.3 + random.method_43058() * 0.4;
        if (pylonType.particleRises()) {
            // Rising particles start 1.0 to 1.2 above the base and drift up at 0.05. Falling ones
            // start higher, 1.3 to 1.6, and sink at 0.03.
            double y = pos.method_10264() + 1.0 + random.method_43058() * 0.2;
            level.method_8406(pylonType.ambientParticle(), x, y, z, 0.0, 0.05, 0.0);
        } else {
            double y = pos.method_10264() + 1.3 + random.method_43058() * 0.3;
            level.method_8406(pylonType.ambientParticle(), x, y, z, 0.0, -0.03, 0.0);
        }
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /**
     * Order is floor, corners at y0/y1, walkway accents, then the roof ring at y2 with trim in the
     * center and a slab at y3. MINIMAL keeps only floor, corner accents and walkway accents;
     * CORNERS adds a pillar above each accent; any other placement uses two-high pillars. A new
     * list is built on every call.
     */
    private static List<StructurePiece> structurePieces(PylonType type) {
        List<StructurePiece> pieces = new ArrayList<>();
        PylonType.Placement placement = type.placement();
        List<class_2680> floorBlocks = type.floorBlockStates();
        // Floor tiles are replaced outright on placement, so they are marked as overwrite pieces
        for (int dx = -SEARCH_XZ; dx <= SEARCH_XZ; dx++) {
            for (int dz = -SEARCH_XZ; dz <= SEARCH_XZ; dz++) {
                pieces.add(new StructurePiece(new class_2338(dx, -1, dz), floorBlocks, true));
            }
        }
        boolean minimal = placement == PylonType.Placement.MINIMAL;
        boolean cornerAccents = minimal || placement == PylonType.Placement.CORNERS;
        class_2680 pillar = type.pillarBlock().method_9564();
        // Stepping by 2 visits only the four corners (-1,-1), (-1,1), (1,-1) and (1,1).
        for (int dx = -1; dx <= 1; dx += 2) {
            for (int dz = -1; dz <= 1; dz += 2) {
                if (cornerAccents) {
                    // dx == dz puts accentA at (-1,-1) and (1,1) and accentB at the other two
                    // corners, so matching accents sit diagonally across from each other.
                    pieces.add(new StructurePiece(new class_2338(dx, 0, dz), dx == dz ? type.accentA() : type.accentB()));
                    if (!minimal) pieces.add(new StructurePiece(new class_2338(dx, 1, dz), pillar));
                } else {
                    pieces.add(new StructurePiece(new class_2338(dx, 0, dz), pillar));
                    pieces.add(new StructurePiece(new class_2338(dx, 1, dz), pillar));
                }
            }
        }
        // Walkway accents sit at the side midpoints on the z axis, and WALKWAY_ALL adds the x-axis
        // midpoints too. They share y0 with the corners, but on different cells.
        if (placement == PylonType.Placement.WALKWAY || placement == PylonType.Placement.WALKWAY_ALL) {
            pieces.add(new StructurePiece(new class_2338(0, 0, -1), type.accentA()));
            pieces.add(new StructurePiece(new class_2338(0, 0, 1), type.accentB()));
            if (placement == PylonType.Placement.WALKWAY_ALL) {
                pieces.add(new StructurePiece(new class_2338(-1, 0, 0), type.accentA()));
                pieces.add(new StructurePiece(new class_2338(1, 0, 0), type.accentB()));
            }
        }
        if (minimal) return pieces;
        // All eight roof stairs share this half setting; edge() and corner() then set only their
        // facing and shape.
        class_2680 stair = type.stairBlock().method_9564().method_11657(class_2510.field_11572, class_2760.field_12617);
        pieces.add(new StructurePiece(new class_2338(0, 2, -1), edge(stair, class_2350.field_11035)));
        pieces.add(new StructurePiece(new class_2338(0, 2, 1), edge(stair, class_2350.field_11043)));
        pieces.add(new StructurePiece(new class_2338(-1, 2, 0), edge(stair, class_2350.field_11034)));
        pieces.add(new StructurePiece(new class_2338(1, 2, 0), edge(stair, class_2350.field_11039)));
        pieces.add(new StructurePiece(new class_2338(-1, 2, -1), corner(stair, class_2350.field_11035, class_2778.field_12708)));
        pieces.add(new StructurePiece(new class_2338(1, 2, -1), corner(stair, class_2350.field_11035, class_2778.field_12709)));
        pieces.add(new StructurePiece(new class_2338(-1, 2, 1), corner(stair, class_2350.field_11043, class_2778.field_12709)));
        pieces.add(new StructurePiece(new class_2338(1, 2, 1), corner(stair, class_2350.field_11043, class_2778.field_12708)));
        pieces.add(new StructurePiece(new class_2338(0, 2, 0), type.trimBlock().method_9564()));
        pieces.add(new StructurePiece(new class_2338(0, 3, 0), type.slabBlock().method_9564()));
        return pieces;
    }

    /**
     * Gives the four side stairs one fixed shape; corner() takes the shape per corner instead.
     */
    private static class_2680 edge(class_2680 stair, class_2350 facing) {
        return stair.method_11657(class_2510.field_11571, facing).method_11657(class_2510.field_11565, class_2778.field_12710);
    }

    private static class_2680 corner(class_2680 stair, class_2350 facing, class_2778 shape) {
        return stair.method_11657(class_2510.field_11571, facing).method_11657(class_2510.field_11565, shape);
    }

    /**
     * Only states that have a WATERLOGGED property are changed, so in water a stair becomes
     * waterlogged while a full block is placed unchanged.
     */
    private static class_2680 waterlog(class_2680 state, boolean inWater) {
        return inWater && state.method_28498(WATERLOGGED) ? state.method_11657(WATERLOGGED, true) : state;
    }

    /**
     * Only positions that still hold the expected block are touched, so blocks that have been
     * swapped out survive. Matching floor tiles become glass; other pieces are removed with false
     * passed to removeBlock.
     */
    private static void dismantle(class_1937 level, class_2338 pedestalPos, PylonType type) {
        class_2680 glass = type.glassBlock().method_9564();
        for (StructurePiece piece : structurePieces(type)) {
            class_2338 target = pedestalPos.method_10081(piece.offset());
            // Anything whose block no longer matches the layout is left alone, including pieces
            // never placed because the space was occupied.
            if (!piece.matches(level.method_8320(target))) continue;
            if (piece.overwrite()) {
                level.method_8652(target, glass, 3);
            } else {
                level.method_8650(target, false);
            }
        }
    }

    /**
     * For each offset in the search window, the pedestal would sit at brokenPos minus that offset.
     * For example, breaking a slab at (10,68,5) with dy=3 checks (10,65,5); if a registered pylon
     * is there and its layout has a matching piece at (0,3,0), it collapses. Returns true as soon
     * as one pylon collapses, which lets the caller cancel the normal break; unknown type ids are
     * skipped.
     */
    public static boolean tryCollapseFromStructurePiece(class_3218 level, class_2338 brokenPos, class_2680 brokenState) {
        class_5321<class_1937> dimension = level.method_27983();
        PylonNetworkData data = PylonNetworkData.get(level);
        for (int dx = -SEARCH_XZ; dx <= SEARCH_XZ; dx++) {
            for (int dy = SEARCH_MIN_Y; dy <= SEARCH_MAX_Y; dy++) {
                for (int dz = -SEARCH_XZ; dz <= SEARCH_XZ; dz++) {
                    // Pylons are looked up by pedestal position, so only positions in
                    // PylonNetworkData count, not blocks that merely look like a pedestal.
                    class_2338 candidate = brokenPos.method_10069(-dx, -dy, -dz);
                    PylonNetworkData.Entry entry = data.findAt(dimension, candidate);
                    if (entry == null) continue;
                    PylonType type = PylonType.byId(entry.typeId());
                    if (type == null) continue;
                    for (StructurePiece piece : structurePieces(type)) {
                        // The offset must equal the exact search offset as well as match the
                        // block, so a pillar-like block elsewhere in the window does not trigger a
                        // collapse.
                        if (piece.offset().method_10263() == dx && piece.offset().method_10264() == dy
                                && piece.offset().method_10260() == dz && piece.matches(brokenState)) {
                            collapse(level, candidate, type, brokenPos);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unregisters the pylon, removes the pedestal, dismantles the remaining pieces, then drops one
     * pylon item. The item drops where the piece was broken, not at the pedestal.
     */
    private static void collapse(class_3218 level, class_2338 pedestalPos, PylonType type, class_2338 brokenPos) {
        PylonNetworkData.get(level).removePylon(level.method_27983(), pedestalPos);
        level.method_8650(pedestalPos, false);
        dismantle(level, pedestalPos, type);
        method_9577(level, brokenPos, new class_1799(TeleportPylon.pylonItem(type)));
    }
}
