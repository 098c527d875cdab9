package com.brirenex.teleportpylon;

import com.brirenex.teleportpylon.network.DestinationEntry;
import com.brirenex.teleportpylon.network.NetworkHandler;
import com.brirenex.teleportpylon.network.OpenTeleportMenuPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_6025;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side logic for the teleport menu. Builds the destination list, applies
 * rename/hide/teleport actions, and re-opens the menu after each change so the player
 * sees fresh data.
 */
public final class TeleportMenuHelper {

    private TeleportMenuHelper() {}

    /** Longest pylon name accepted on rename. */
    private static final int MAX_NAME_LENGTH = 48;

    /** Sends the destination list to {@code player}, opening the teleport menu. */
    public static void open(class_3222 player) {
        // Pylon data always lives on the overworld, whatever dimension the player is in.
        class_3218 overworld = player.method_5682().method_30002();
        UUID viewer = player.method_5667();
        List<DestinationEntry> entries = new ArrayList<>();
        PylonNetworkData data = PylonNetworkData.get(overworld);
        for (PylonNetworkData.Entry e : data.visibleTo(viewer)) {
            // An unowned pylon can be renamed by anyone. The null test must come first so equals()
            // is never called on a missing owner.
            boolean renameable = e.owner() == null || e.owner().equals(viewer);
            // Visibility comes from visibleTo; the per-viewer hidden flag travels with the entry
            // rather than filtering it out here.
            boolean hidden = data.isHidden(viewer, e.dimension(), e.pos());
            entries.add(new DestinationEntry(
                    e.dimension().method_29177().toString(),
                    e.pos(),
                    e.typeId(),
                    e.name(),
                    renameable,
                    hidden,
                    false /*isBed*/));
        }
        // The player's respawn point is offered as a bed destination.
        class_2338 bedPos = player.method_26280();
        // With no respawn point set, no bed entry is added.
        if (bedPos != null) {
            // The bed entry uses typeId "bed" and an empty name, and it can never be renamed or
            // hidden.
            entries.add(new DestinationEntry(
                    player.method_26281().method_29177().toString(),
                    bedPos, "bed", "", false /*canRename*/, false /*hidden*/, true /*isBed*/));
        }
        NetworkHandler.openMenu(player, new OpenTeleportMenuPayload(entries));
    }

    /** Renames the pylon at the given coordinates and reopens the menu. */
    public static void rename(class_3222 player, String dimId, class_2338 pos, String newName) {
        class_3218 overworld = player.method_5682().method_30002();
        class_5321<class_1937> dimension = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(dimId));
        // Replace line breaks so the name stays on one line, then cap its length.
        String cleaned = newName.replaceAll("[\\r\\n]", " ").trim();
        // The cap applies after trimming; a 60-character name keeps its first 48 characters.
        if (cleaned.length() > MAX_NAME_LENGTH) cleaned = cleaned.substring(0, MAX_NAME_LENGTH);
        PylonNetworkData.get(overworld).renamePylon(dimension, pos, cleaned, player.method_5667());
        // The menu reopens whatever renamePylon did, so the client always sees the stored name.
        open(player);
    }

    /** Toggles whether a pylon is hidden for the player, then reopens the menu. */
    public static void setHidden(class_3222 player, String dimId, class_2338 pos, boolean hidden) {
        class_3218 overworld = player.method_5682().method_30002();
        class_5321<class_1937> dimension = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(dimId));
        PylonNetworkData data = PylonNetworkData.get(overworld);
        // Only act on a pylon the viewer can actually see.
        if (data.canSee(player.method_5667(), dimension, pos)) {
            data.setHidden(player.method_5667(), dimension, pos, hidden);
        }
        // The menu reopens even when the visibility check failed and nothing changed.
        open(player);
    }

    /**
     * Teleports the player to the requested destination. No-op when the pylon is not one
     * the player can see, or when a bed entry no longer matches the player's respawn point.
     */
    public static void teleportTo(class_3222 player, String dimId, class_2338 pos,
                                  boolean isBed, boolean bringCompanions) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;
        class_5321<class_1937> dimension = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(dimId));
        class_3218 target = server.method_3847(dimension);
        // An unknown dimension id gives no level, and the request does nothing.
        if (target == null) return;
        // A bed entry is valid only while it is still the viewer's live respawn point.
        if (isBed) {
            class_2338 live = player.method_26280();
            class_5321<class_1937> liveDim = player.method_26281();
            // This blocks stale bed entries once the respawn point has moved, changed dimension or
            // been cleared.
            if (live == null || !liveDim.equals(dimension) || !live.equals(pos)) return;
        }
        // Non-bed destinations must be pylons the viewer can see.
        else if (!PylonNetworkData.get(server.method_30002()).canSee(player.method_5667(), dimension, pos)) {
            return;
        }

        // Departure sound at the source.
        class_1937 sourceLevel = player.method_37908();
        // This has to run before the move, because afterwards the player's coordinates are at the
        // destination.
        sourceLevel.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);

        // Collect nearby owned companions before the player leaves.
        List<class_1297> companions = TeleportPylonConfig.teleportCompanions() && bringCompanions
                && sourceLevel instanceof class_3218 serverLevel
                ? findNearbyCompanions(serverLevel, player) : List.of();

        // The player lands on the top-center of the target block: pos (10, 64, -3) gives (10.5,
        // 65.0, -2.5). No flags are passed, so the coordinates are absolute, and yaw and pitch are
        // kept.
        player.method_48105(target, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                Set.of(), player.method_36454(), player.method_36455());

        // Landing audio + particle on the destination.
        target.method_8396(null, pos, class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
        target.method_14199(class_2398.field_11214,
                pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                40, 0.3, 0.5, 0.3, 0.05);

        // Move each companion near the arrival position.
        for (class_1297 companion : companions) {
            teleportCompanion(companion, target, pos);
        }
    }

    /** Living ownable entities owned by the player within the configured radius. */
    private static List<class_1297> findNearbyCompanions(class_3218 source, class_3222 player) {
        double r = TeleportPylonConfig.companionRadius();
        class_238 box = player.method_5829().method_1014(r);
        // The player is excluded, and only living entities whose owner UUID equals the player's
        // are picked up.
        return source.method_8333(player, box, e -> e.method_5805() && e instanceof class_6025 ownable
                && player.method_5667().equals(ownable.method_6139()));
    }

    /** Moves one companion to a random spot around the destination, dismounting it first. */
    private static void teleportCompanion(class_1297 companion, class_3218 target, class_2338 pos) {
        // A companion may have been removed between collection and this move; such a companion is
        // skipped.
        if (companion.method_31481()) return;
        // The companion is dismounted first so it moves on its own rather than staying attached to
        // its vehicle.
        if (companion.method_5765()) companion.method_5848();
        // Each horizontal axis gets an offset of (draw - 0.5) × 3, so a draw of 0.9 lands 1.2
        // blocks off the center.
        double x = pos.method_10263() + 0.5 + (companion.method_59922().method_43058() - 0.5) * 3.0;
        double z = pos.method_10260() + 0.5 + (companion.method_59922().method_43058() - 0.5) * 3.0;
        double y = pos.method_10264() + 1.0;
        // Within the same level the companion is simply repositioned; a transfer to another level
        // starts it with zero velocity and keeps its yaw and pitch.
        if (companion.method_37908() == target) {
            companion.method_5859(x, y, z);
        } else {
            companion.method_5731(new class_5454(target,
                    new class_243(x, y, z),
                    class_243.field_1353,
                    companion.method_36454(), companion.method_36455(),
                    class_5454.field_52245));
        }
        target.method_14199(class_2398.field_11214,
                x, y, z, 15, 0.2, 0.3, 0.2, 0.03);
    }
}
