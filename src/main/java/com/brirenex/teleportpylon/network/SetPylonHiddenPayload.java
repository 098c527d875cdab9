/*
 * Client request to set the hidden flag on the pylon at a given dimension and position.
 * NetworkHandler passes it to TeleportMenuHelper.setHidden along with the sending player.
 */
package com.brirenex.teleportpylon.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * C2S payload: hide or unhide an existing pylon.
 *
 * <p>{@code hidden=true} hides the row.
 * {@code hidden=false} unhides it.</p>
 */
public record SetPylonHiddenPayload(String dimensionId, class_2338 pos, boolean hidden)
        implements class_8710 {

    public static final class_8710.class_9154<SetPylonHiddenPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("teleportpylon", "set_pylon_hidden"));

    /**
     * Uses the same dimension and position prefix as RenamePylonPayload, followed by a boolean
     * instead of a name string. The field order here fixes the byte layout that client and server
     * must agree on.
     */
    public static final class_9139<class_9129, SetPylonHiddenPayload> STREAM_CODEC =
            class_9139.method_56436(
                    class_9135.field_48554,    SetPylonHiddenPayload::dimensionId,
                    class_2338.field_48404,    SetPylonHiddenPayload::pos,
                    class_9135.field_48547,    SetPylonHiddenPayload::hidden,
                    SetPylonHiddenPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
