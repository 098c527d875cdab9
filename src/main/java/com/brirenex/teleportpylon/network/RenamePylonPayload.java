/*
 * Client request to rename the pylon at a given dimension and position. NetworkHandler routes it
 * to TeleportMenuHelper.rename along with the sending player.
 */
package com.brirenex.teleportpylon.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * C2S payload: rename an existing pylon.
 */
public record RenamePylonPayload(String dimensionId, class_2338 pos, String name)
        implements class_8710 {

    public static final class_8710.class_9154<RenamePylonPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("teleportpylon", "rename_pylon"));

    /**
     * Three-field composite codec: dimension string, block position, then the new name, written
     * and read in that order. Each accessor must line up with the matching constructor parameter
     * of the record.
     */
    public static final class_9139<class_9129, RenamePylonPayload> STREAM_CODEC =
            class_9139.method_56436(
                    class_9135.field_48554,  RenamePylonPayload::dimensionId,
                    class_2338.field_48404,  RenamePylonPayload::pos,
                    class_9135.field_48554,  RenamePylonPayload::name,
                    RenamePylonPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
