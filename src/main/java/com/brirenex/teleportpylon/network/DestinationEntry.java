/*
 * Describes one teleport menu row and converts it to and from a network buffer through a
 * hand-written stream codec. The server builds a list of these, and OpenTeleportMenuPayload
 * carries that list to the client, so both sides must share this exact field layout.
 */
package com.brirenex.teleportpylon.network;

import net.minecraft.class_2338;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Wire-safe destination for the teleport menu client screen. Carries a
 * pylon's location and naming inputs so the client never sees the
 * registry directly.
 *
 * @param canRename whether the server permits renaming.
 * @param bed whether the entry is the synthetic bed destination.
 */
public record DestinationEntry(
        String dimensionId,
        class_2338 pos,
        String typeId,
        String name,
        boolean canRename,
        boolean hidden,
        boolean bed) {

    /**
     * Fields travel in this order: dimension string, block position, type and name strings, then
     * three booleans. Decode must read in exactly the order encode writes, so any added or
     * reordered field needs matching edits in both methods.
     */
    public static final class_9139<class_9129, DestinationEntry> STREAM_CODEC =
            new class_9139<class_9129, DestinationEntry>() {
                @Override
                public DestinationEntry decode(class_9129 buf) {
                    String dimensionId = class_9135.field_48554.decode(buf);
                    class_2338 pos = class_2338.field_48404.decode(buf);
                    String typeId = class_9135.field_48554.decode(buf);
                    String name = class_9135.field_48554.decode(buf);
                    // Each flag is read as one boolean, in the same canRename, hidden, bed order
                    // that encode writes them with method_52964.
                    boolean canRename = buf.readBoolean();
                    boolean hidden = buf.readBoolean();
                    boolean bed = buf.readBoolean();
                    return new DestinationEntry(
                            dimensionId,
                            pos,
                            typeId,
                            name,
                            canRename,
                            hidden,
                            bed);
                }

                @Override
                public void encode(class_9129 buf, DestinationEntry entry) {
                    // The string codec is shared with decode, so a string written here is read
                    // back by the same codec there.
                    class_9135.field_48554.encode(buf, entry.dimensionId());
                    class_2338.field_48404.encode(buf, entry.pos());
                    class_9135.field_48554.encode(buf, entry.typeId());
                    class_9135.field_48554.encode(buf, entry.name());
                    buf.method_52964(entry.canRename());
                    buf.method_52964(entry.hidden());
                    buf.method_52964(entry.bed());
                }
            };
}
