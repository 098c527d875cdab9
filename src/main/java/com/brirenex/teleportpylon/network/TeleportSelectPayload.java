package com.brirenex.teleportpylon.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * C2S payload selecting a destination in the teleport menu. Carries the
 * destination's dimension and position plus the flags the player asks the
 * server to honor.
 */
public record TeleportSelectPayload(
        String dimensionId,
        class_2338 pos,
        boolean bed,
        boolean bringCompanions
) implements class_8710 {

    /**
     * Client and server must use the same namespace and path for this packet to be matched.
     */
    public static final class_8710.class_9154<TeleportSelectPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("teleportpylon", "teleport_select"));

    /**
     * bed and bringCompanions use the same boolean codec, so swapping their lines still compiles
     * but silently exchanges the two flags.
     */
    public static final class_9139<class_9129, TeleportSelectPayload> STREAM_CODEC =
            class_9139.method_56905(
                    class_9135.field_48554,  TeleportSelectPayload::dimensionId,
                    class_2338.field_48404,  TeleportSelectPayload::pos,
                    class_9135.field_48547,  TeleportSelectPayload::bed,
                    class_9135.field_48547,  TeleportSelectPayload::bringCompanions,
                    TeleportSelectPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
