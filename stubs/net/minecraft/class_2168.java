// Stand-in for Minecraft's ServerCommandSource (Yarn: server.command.ServerCommandSource): who
// runs a command; feedback and errors land in that player's chat log.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored; Minecraft also relays the message to online operators when it
        // is true.
        player.chat.add(feedback.get().getString());
    }

    public void method_9213(class_2561 message) {
        player.chat.add("[error] " + message.getString());
    }
}
