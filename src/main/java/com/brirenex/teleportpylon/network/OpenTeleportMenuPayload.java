/*
 * Server-to-client message that opens the teleport menu with the given destination rows.
 */
package com.brirenex.teleportpylon.network;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OpenTeleportMenuPayload(List<DestinationEntry> destinations) implements class_8710 {

    public static final class_8710.class_9154<OpenTeleportMenuPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("teleportpylon", "open_teleport_menu"));

    /**
     * Encodes the list by applying DestinationEntry.STREAM_CODEC to each element inside a list
     * codec. The client therefore receives the entries in the same order the server placed them in
     * the list.
     */
    public static final class_9139<class_9129, OpenTeleportMenuPayload> STREAM_CODEC =
            class_9139.method_56434(
                    DestinationEntry.STREAM_CODEC.method_56433(class_9135.method_56363()),
                    OpenTeleportMenuPayload::destinations,
                    OpenTeleportMenuPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
