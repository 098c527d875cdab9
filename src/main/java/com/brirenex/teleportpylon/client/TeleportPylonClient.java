/*
 * Registers the pylon block entity renderer when the client starts, plus a receiver that opens the
 * teleport menu with its destination list whenever the server sends the open-menu payload.
 */
package com.brirenex.teleportpylon.client;

import com.brirenex.teleportpylon.TeleportPylon;
import com.brirenex.teleportpylon.network.OpenTeleportMenuPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

public class TeleportPylonClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Each pylon block entity is drawn by a TeleportPylonRenderer built from the provider
        // context.
        BlockEntityRendererRegistry.register(TeleportPylon.PYLON_BLOCK_ENTITY,
                TeleportPylonRenderer::new);

        // Open the teleport menu when the server asks for it
        ClientPlayNetworking.registerGlobalReceiver(OpenTeleportMenuPayload.TYPE,
                (payload, context) -> ClientPayloadHandler.handleOpenMenu(payload));
    }
}
