/*
 * Registers the mod's four payload types with Fabric and wires each client-to-server payload to a
 * TeleportMenuHelper action, while openMenu is the one server-to-client send. Call
 * registerPayloadTypes before registerServerReceivers and before any openMenu call, so each
 * receiver and send has a codec bound to its TYPE.
 */
package com.brirenex.teleportpylon.network;

import com.brirenex.teleportpylon.TeleportMenuHelper;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class NetworkHandler {

    private NetworkHandler() {}

    /**
     * Three payloads are registered for the client-to-server direction and only the menu-opening
     * payload for server-to-client. Each registration pairs a payload's TYPE id with its
     * STREAM_CODEC.
     */
    public static void registerPayloadTypes() {
        PayloadTypeRegistry.playC2S().register(
                TeleportSelectPayload.TYPE, TeleportSelectPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(
                RenamePylonPayload.TYPE, RenamePylonPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(
                    SetPylonHiddenPayload.TYPE, SetPylonHiddenPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(
                OpenTeleportMenuPayload.TYPE, OpenTeleportMenuPayload.STREAM_CODEC);
    }

    public static void registerServerReceivers() {
        // Each handler takes the acting player from the connection context, not from the payload.
        // It passes the payload's fields to TeleportMenuHelper unchanged.
        ServerPlayNetworking.registerGlobalReceiver(
                TeleportSelectPayload.TYPE,
                (payload, context) -> TeleportMenuHelper.teleportTo(
                        context.player(),
                        payload.dimensionId(),
                        payload.pos(),
                        payload.bed(),
                        payload.bringCompanions()));
        ServerPlayNetworking.registerGlobalReceiver(
                RenamePylonPayload.TYPE,
                (payload, context) -> TeleportMenuHelper.rename(
                        context.player(),
                        payload.dimensionId(),
                        payload.pos(),
                        payload.name()));
        ServerPlayNetworking.registerGlobalReceiver(
                SetPylonHiddenPayload.TYPE,
                (payload, context) -> TeleportMenuHelper.setHidden(
                        context.player(),
                        payload.dimensionId(),
                        payload.pos(),
                        payload.hidden()));
    }

    public static void openMenu(class_3222 player, OpenTeleportMenuPayload payload) {
        ServerPlayNetworking.send(player, payload);
    }
}
