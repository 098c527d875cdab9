package com.brirenex.teleportpylon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.UnaryOperator;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4284;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Per-server pylon registry with per-owner share grants and per-viewer hidden flags. Changing
 * DATA_NAME makes get() look up a different record, so existing saved pylons would not be found.
 */
public class PylonNetworkData extends class_18 {
    private static final String DATA_NAME = "teleportpylon_network";

    /**
     * A null owner marks a public pylon that every viewer sees. An empty name means unnamed and is
     * left out of the saved tag.
     */
    public record Entry(class_5321<class_1937> dimension, class_2338 pos, String typeId, @Nullable UUID owner, String name) {
        public @Nullable UUID owner() {
            return owner;
        }
    }

    /**
     * Dimension plus position identifies a pylon. Record equality lets it serve as a set element
     * in hidden.
     */
    public record PylonKey(class_5321<class_1937> dimension, class_2338 pos) {
    }

    /**
     * addPylon keeps at most one entry per dimension and position, and lookups take the first
     * match.
     */
    private final List<Entry> pylons = new ArrayList<>();
    /** Owner to the set of players the owner's pylons are shared with. */
    private final Map<UUID, Set<UUID>> shares = new HashMap<>();
    /**
     * Per-player set of pylons that player has hidden from their own menu
     * (see {@link #isHidden} and {@link #setHidden}).
     */
    private final Map<UUID, Set<PylonKey>> hidden = new HashMap<>();

    public static PylonNetworkData get(class_3218 level) {
        return level.method_8503().method_30002().method_17983().method_17924(
                new class_18.class_8645<>(PylonNetworkData::new, PylonNetworkData::load, class_4284.field_45079),
                DATA_NAME);
    }

    /**
     * Returns an unmodifiable snapshot, so callers cannot change the stored list through it.
     */
    public List<Entry> getPylons() {
        return List.copyOf(pylons);
    }

    /**
     * The pylons visible to {@code viewer}. If
     * {@link TeleportPylonConfig#sharedNetwork()} is true, every viewer sees
     * every pylon; otherwise a viewer sees the unowned (public) pylons, their
     * own, and those whose owner shares them with the viewer.
     */
    public List<Entry> visibleTo(UUID viewer) {
        if (TeleportPylonConfig.sharedNetwork()) {
            return getPylons();
        }
        // Unowned entries pass the first check, so owner().equals is never reached with a null
        // owner.
        List<Entry> visible = new ArrayList<>();
        for (Entry entry : pylons) {
            if (entry.owner() == null
                    || entry.owner().equals(viewer)
                    || isSharedWith(entry.owner(), viewer)) {
                visible.add(entry);
            }
        }
        return visible;
    }

    /** Whether the pylon at dimension/pos appears in {@code viewer}'s menu. */
    public boolean canSee(UUID viewer, class_5321<class_1937> dimension, class_2338 pos) {
        // Rebuilds the whole visible list on every call, so the cost grows with the number of
        // pylons.
        return visibleTo(viewer).stream()
                .anyMatch(entry -> entry.dimension().equals(dimension) && entry.pos().equals(pos));
    }

    /** Adds an unowned pylon to the World Network, replacing any existing entry at the same position. */
    public void addPylon(class_5321<class_1937> dimension, class_2338 pos, String typeId) {
        class_2338 immutable = pos.method_10062();
        // Removing before adding keeps one entry per position. Re-adding an existing pylon resets
        // its owner to null and its name to empty.
        pylons.removeIf(entry -> entry.dimension().equals(dimension) && entry.pos().equals(immutable));
        pylons.add(new Entry(dimension, immutable, typeId, null, ""));
        method_80();
    }

    /** Sets the owner of an already-placed pylon. */
    public void claimPylon(class_5321<class_1937> dimension, class_2338 pos, UUID owner) {
        // Does nothing if no pylon is at the position. Type and name are kept.
        replace(dimension, pos, entry -> new Entry(entry.dimension(), entry.pos(), entry.typeId(), owner, entry.name()));
    }

    /**
     * Renames a pylon if it is unowned or owned by {@code requester}.
     * Returns true if the rename was applied.
     */
    public boolean renamePylon(class_5321<class_1937> dimension, class_2338 pos, String name, UUID requester) {
        Entry entry = findAt(dimension, pos);
        // A missing pylon cannot be renamed. Anyone may rename an unowned pylon.
        if (entry == null || (entry.owner() != null && !entry.owner().equals(requester))) {
            return false;
        }
        replace(dimension, pos, existing -> new Entry(existing.dimension(), existing.pos(), existing.typeId(), existing.owner(), name));
        return true;
    }

    /** Removes a pylon from the World Network. */
    public void removePylon(class_5321<class_1937> dimension, class_2338 pos) {
        // changed records whether the list or any hidden set lost something, so the data is
        // marked dirty only after an actual removal.
        boolean changed = pylons.removeIf(entry -> entry.dimension().equals(dimension)
                && entry.pos().equals(pos));
        // Also drop it from any hidden-sets to avoid dangling references.
        PylonKey key = new PylonKey(dimension, pos.method_10062());
        for (Set<PylonKey> keys : hidden.values()) {
            changed |= keys.remove(key);
        }
        // Drops emptied sets so hidden never keeps a viewer with nothing hidden, the same rule
        // setHidden keeps.
        hidden.values().removeIf(Set::isEmpty);
        if (changed) {
            method_80();
        }
    }

    /** Whether {@code viewer} has this pylon flagged as hidden from their own menu. */
    public boolean isHidden(UUID viewer, class_5321<class_1937> dimension, class_2338 pos) {
        Set<PylonKey> keys = hidden.get(viewer);
        return keys != null && keys.contains(new PylonKey(dimension, pos));
    }

    /**
     * Sets or clears {@code viewer}'s personal "hide this pylon" flag for the
     * pylon at dimension/pos. Only affects {@code viewer}'s own menu -- see
     * {@link #hidden}.
     */
    public void setHidden(UUID viewer, class_5321<class_1937> dimension, class_2338 pos, boolean hide) {
        PylonKey key = new PylonKey(dimension, pos.method_10062());
        if (hide) {
            // The viewer's set is created on first use. add returns false for a repeat, which
            // skips marking the data dirty.
            if (hidden.computeIfAbsent(viewer, id -> new HashSet<>()).add(key)) {
                method_80();
            }
        } else {
            Set<PylonKey> keys = hidden.get(viewer);
            if (keys != null && keys.remove(key)) {
                // Removing the emptied set keeps hidden free of empty entries.
                if (keys.isEmpty()) {
                    hidden.remove(viewer);
                }
                method_80();
            }
        }
    }

    /** Whether a pylon exists at this position in the World Network. */
    public boolean contains(class_5321<class_1937> dimension, class_2338 pos) {
        return pylons.stream().anyMatch(entry -> entry.dimension().equals(dimension)
                && entry.pos().equals(pos));
    }

    public @Nullable Entry findAt(class_5321<class_1937> dimension, class_2338 pos) {
        return pylons.stream()
                .filter(entry -> entry.dimension().equals(dimension) && entry.pos().equals(pos))
                .findFirst().orElse(null);
    }

    // --- Sharing (owner grants a specific player access to their pylons) ---

    /** Grants {@code target} access to {@code owner}'s pylons. No-op if already shared. */
    public void share(UUID owner, UUID target) {
        // add returns false when the target is already shared, so a repeat grant does not mark
        // the data dirty.
        if (shares.computeIfAbsent(owner, key -> new HashSet<>()).add(target)) {
            method_80();
        }
    }

    /** Revokes {@code target}'s access to {@code owner}'s pylons. No-op if not shared. */
    public void unshare(UUID owner, UUID target) {
        Set<UUID> targets = shares.get(owner);
        if (targets != null && targets.remove(target)) {
            // Owners with no remaining grants are removed, so shares never holds an empty set.
            if (targets.isEmpty()) {
                shares.remove(owner);
            }
            method_80();
        }
    }

    /** Read-only copy of who an owner's pylons are currently shared with. */
    public Set<UUID> sharedWith(UUID owner) {
        // An owner with no grants gets an empty set, never null.
        return Set.copyOf(shares.getOrDefault(owner, Set.of()));
    }

    private boolean isSharedWith(UUID owner, UUID viewer) {
        return shares.getOrDefault(owner, Set.of()).contains(viewer);
    }

    /**
     * Changes only the first matching entry and marks the data dirty only then. With no match the data
     * is left untouched.
     */
    private void replace(class_5321<class_1937> dimension, class_2338 pos,
                         UnaryOperator<Entry> op) {
        for (int i = 0; i < pylons.size(); i++) {
            Entry entry = pylons.get(i);
            if (entry.dimension().equals(dimension) && entry.pos().equals(pos)) {
                pylons.set(i, op.apply(entry));
                method_80();
                return;
            }
        }
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 lookup) {
        class_2499 list = new class_2499();
        for (Entry entry : pylons) {
            class_2487 entryTag = new class_2487();
            entryTag.method_10582("dimension", entry.dimension().method_29177().toString());
            entryTag.method_10569("x", entry.pos().method_10263());
            entryTag.method_10569("y", entry.pos().method_10264());
            entryTag.method_10569("z", entry.pos().method_10260());
            entryTag.method_10582("type", entry.typeId());
            // Owner and name are written only when set. load checks for "owner" before reading it
            // and restores null for public pylons.
            if (entry.owner() != null) {
                entryTag.method_25927("owner", entry.owner());
            }
            if (!entry.name().isEmpty()) {
                entryTag.method_10582("name", entry.name());
            }
            list.add(entryTag);
        }
        tag.method_10566("pylons", list);

        class_2499 shareList = new class_2499();
        shares.forEach((owner, targets) -> {
            class_2487 shareTag = new class_2487();
            shareTag.method_25927("owner", owner);
            class_2499 targetList = new class_2499();
            for (UUID target : targets) {
                class_2487 targetTag = new class_2487();
                targetTag.method_25927("id", target);
                targetList.add(targetTag);
            }
            shareTag.method_10566("targets", targetList);
            shareList.add(shareTag);
        });
        tag.method_10566("shares", shareList);

        class_2499 hiddenList = new class_2499();
        hidden.forEach((viewer, keys) -> {
            // Empty hidden sets are not written.
            if (keys.isEmpty()) {
                return;
            }
            class_2487 hiddenTag = new class_2487();
            hiddenTag.method_25927("viewer", viewer);
            class_2499 posList = new class_2499();
            for (PylonKey key : keys) {
                class_2487 posTag = new class_2487();
                posTag.method_10582("dimension", key.dimension().method_29177().toString());
                posTag.method_10569("x", key.pos().method_10263());
                posTag.method_10569("y", key.pos().method_10264());
                posTag.method_10569("z", key.pos().method_10260());
                posList.add(posTag);
            }
            hiddenTag.method_10566("pylons", posList);
            hiddenList.add(hiddenTag);
        });
        tag.method_10566("hidden", hiddenList);
        return tag;
    }

    private static PylonNetworkData load(class_2487 tag, class_7225.class_7874 lookup) {
        PylonNetworkData data = new PylonNetworkData();
        class_2499 list = tag.method_10554("pylons", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entryTag = list.method_10602(i);
            class_2960 dimensionId = class_2960.method_60654(entryTag.method_10558("dimension"));
            class_5321<class_1937> dimension = class_5321.method_29179(class_7924.field_41223, dimensionId);
            class_2338 pos = new class_2338(entryTag.method_10550("x"),
                    entryTag.method_10550("y"), entryTag.method_10550("z"));
            @Nullable UUID owner = entryTag.method_25928("owner") ? entryTag.method_25926("owner") : null;
            data.pylons.add(new Entry(dimension, pos, entryTag.method_10558("type"), owner,
                    entryTag.method_10558("name")));
        }
        class_2499 shareList = tag.method_10554("shares", 10);
        for (int i = 0; i < shareList.size(); i++) {
            class_2487 shareTag = shareList.method_10602(i);
            // Share records without an owner are skipped, and records whose targets all lack an id
            // are dropped. This keeps the rule that shares holds no empty sets.
            if (!shareTag.method_25928("owner")) {
                continue;
            }
            Set<UUID> targets = new HashSet<>();
            class_2499 targetList = shareTag.method_10554("targets", 10);
            for (int j = 0; j < targetList.size(); j++) {
                class_2487 targetTag = targetList.method_10602(j);
                if (targetTag.method_25928("id")) {
                    targets.add(targetTag.method_25926("id"));
                }
            }
            if (!targets.isEmpty()) {
                data.shares.put(shareTag.method_25926("owner"), targets);
            }
        }
        class_2499 hiddenList = tag.method_10554("hidden", 10);
        for (int i = 0; i < hiddenList.size(); i++) {
            class_2487 hiddenTag = hiddenList.method_10602(i);
            // Hidden records are loaded the same way: those without a viewer or with no positions
            // are dropped.
            if (!hiddenTag.method_25928("viewer")) {
                continue;
            }
            Set<PylonKey> keys = new HashSet<>();
            class_2499 posList = hiddenTag.method_10554("pylons", 10);
            for (int j = 0; j < posList.size(); j++) {
                class_2487 posTag = posList.method_10602(j);
                class_5321<class_1937> dimension = class_5321.method_29179(class_7924.field_41223,
                        class_2960.method_60654(posTag.method_10558("dimension")));
                keys.add(new PylonKey(dimension,
                        new class_2338(posTag.method_10550("x"), posTag.method_10550("y"), posTag.method_10550("z"))));
            }
            if (!keys.isEmpty()) {
                data.hidden.put(hiddenTag.method_25926("viewer"), keys);
            }
        }
        return data;
    }
}
