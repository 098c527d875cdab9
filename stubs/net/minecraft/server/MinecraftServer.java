// Stand-in for Minecraft's MinecraftServer: the three worlds on one world folder, the online
// players, the command dispatcher filled on start, and saving.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final List<class_3222> players = new ArrayList<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Starts a server on worldDir: the overworld keeps data/ there, the others DIM-1 and DIM1. */
    public MinecraftServer(Path worldDir) {
        worlds.put(class_1937.OVERWORLD, new class_3218(this, class_1937.OVERWORLD, worldDir.resolve("data")));
        worlds.put(class_1937.NETHER, new class_3218(this, class_1937.NETHER, worldDir.resolve("DIM-1/data")));
        worlds.put(class_1937.END, new class_3218(this, class_1937.END, worldDir.resolve("DIM1/data")));
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, null, null));
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.OVERWORLD);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public CommandDispatcher<class_2168> dispatcher() {
        return dispatcher;
    }

    /** A player joins in the overworld. */
    public class_3222 addPlayer(String name) {
        class_3222 player = new class_3222(method_30002(), name);
        players.add(player);
        return player;
    }

    public void removePlayer(class_3222 player) {
        players.remove(player);
    }

    public class_3222 getPlayer(String name) {
        return players.stream().filter(p -> p.method_7334().getName().equals(name)).findFirst().orElse(null);
    }

    /** Runs a command line; a syntax error lands in the sender's chat as an error, with result 0. */
    public int runCommand(class_2168 source, String line) {
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    /** Writes each world's dirty saved data. */
    public void save() {
        worlds.values().forEach(world -> world.method_17983().save());
    }
}
