/*
 * Registers a block and a block item for each PylonType when the class loads, both under the
 * type's id in the mod namespace. It also registers one block-entity type shared by all of those
 * blocks. The two EnumMaps keep blocks and items in enum order, so the lookups and the item-group
 * entries follow the order PylonType declares. onInitialize then loads the config, sets up network
 * payloads and receivers, commands and world events, and appends every pylon item to an item
 * group.
 */
package com.brirenex.teleportpylon;

import com.brirenex.teleportpylon.network.NetworkHandler;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class TeleportPylon implements ModInitializer {
    public static final String MODID = "teleportpylon";

    /**
     * Filled once in the static initializer with an entry for every PylonType value, so block()
     * and pylonItem() find a value for any type passed in.
     */
    private static final Map<PylonType, TeleportPylonBlock> BLOCKS_BY_TYPE = new EnumMap<>(PylonType.class);
    private static final Map<PylonType, class_1747> ITEMS_BY_TYPE = new EnumMap<>(PylonType.class);

    public static final class_2591<TeleportPylonBlockEntity> PYLON_BLOCK_ENTITY;

    static {
        for (PylonType value : PylonType.values()) {
            class_2960 id = class_2960.method_60655(MODID, value.id());
            // Each block copies its settings from the type's source block, so a variant's material
            // traits come from that block.
            TeleportPylonBlock block = class_2378.method_10230(class_7923.field_41175, id,
                    new TeleportPylonBlock(class_4970.class_2251.method_9630(value.sourceBlock())
                            .method_31710(value.sourceBlock().method_26403())
                            .method_9631(state -> 7)
                            .method_22488(), value));
            BLOCKS_BY_TYPE.put(value, block);
            ITEMS_BY_TYPE.put(value, class_2378.method_10230(class_7923.field_41178, id,
                    new class_1747(block, new class_1792.class_1793())));
        }
        // Built after the loop because it needs the complete set of pylon blocks; one block-entity
        // type then serves every pylon variant.
        PYLON_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655(MODID, "pylon"),
                class_2591.class_2592.method_20528(TeleportPylonBlockEntity::new,
                        BLOCKS_BY_TYPE.values().toArray(class_2248[]::new)).method_11034(null));
    }

    public static TeleportPylonBlock block(PylonType type) {
        return BLOCKS_BY_TYPE.get(type);
    }

    public static class_1792 pylonItem(PylonType type) {
        return ITEMS_BY_TYPE.get(type);
    }

    @Override
    public void onInitialize() {
        TeleportPylonConfig.load();
        NetworkHandler.registerPayloadTypes();
        NetworkHandler.registerServerReceivers();
        // Runs each time the command dispatcher is built, so pylon commands are added on every
        // registration pass.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> PylonCommands.register(dispatcher));
        TeleportPylonEvents.register();

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries ->
                ITEMS_BY_TYPE.values().forEach(entries::method_45421));
    }
}
