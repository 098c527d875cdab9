// Stand-in for Minecraft's ServerPlayerEntity (Yarn: server.network.ServerPlayerEntity): a player
// on the stand-in server, with a spawn point, a chat log, and the host's actions (placing, breaking
// and using blocks, typing commands).
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3222 extends class_1657 {
    public final List<String> chat = new ArrayList<>();
    private class_2338 spawnPos;
    private class_5321<class_1937> spawnDimension = class_1937.OVERWORLD;

    public class_3222(class_3218 world, String name) {
        // The id comes from the name, so a player rejoining a restarted server is the same player.
        super(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        world.spawnEntity(this);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    @Nullable
    public class_2338 method_26280() {
        return spawnPos;
    }

    public class_5321<class_1937> method_26281() {
        return spawnDimension;
    }

    public void setSpawnPoint(class_5321<class_1937> dimension, @Nullable class_2338 pos) {
        spawnDimension = dimension;
        spawnPos = pos;
    }

    /** Places the block item against pos as vanilla does; false where it can't go. */
    public boolean placeBlock(class_1747 item, class_2338 pos) {
        class_1799 stack = new class_1799(item);
        return item.place(new class_1750(world, this, pos, stack));
    }

    /**
     * PlayerBlockBreakEvents.BEFORE first (any false cancels), then the block is removed and its
     * loot table dropped.
     */
    public boolean breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        for (PlayerBlockBreakEvents.Before listener : PlayerBlockBreakEvents.BEFORE.listeners()) {
            if (!listener.beforeBlockBreak(world, this, pos, state, world.getBlockEntity(pos))) {
                return false;
            }
        }
        world.method_8650(pos, false);
        LootTables.drops(state.method_26204()).forEach(stack -> class_2248.method_9577(world, pos, stack));
        return true;
    }

    /** UseBlockCallback.EVENT first; where every listener passes, the block's onUse. */
    public class_1269 useBlock(class_2338 pos) {
        class_3965 hit = new class_3965(pos);
        for (UseBlockCallback listener : UseBlockCallback.EVENT.listeners()) {
            class_1269 result = listener.interact(this, world, null, hit);
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        class_2680 state = world.method_8320(pos);
        return state.method_26204().method_55766(state, world, pos, this, hit);
    }

    public int runCommand(String line) {
        MinecraftServer server = method_5682();
        return server.runCommand(new class_2168(server, this), line);
    }
}
