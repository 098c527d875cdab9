package com.brirenex.teleportpylon;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1747;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Loader;

/** Starts the mod through the stand-in loader, a server on a fresh world and Alice's client. */
public abstract class HostTestBase {
    @TempDir
    Path gameDir;
    protected MinecraftServer server;
    protected class_3222 alice;

    @BeforeEach
    void startGame() throws Exception {
        startGame(null);
    }

    /** Starts again, with this config file in place when it is not null. */
    void startGame(String config) throws Exception {
        if (config != null) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(gameDir.resolve("config/teleportpylon-common.toml"), config);
        }
        Loader.start(gameDir);
        server = new MinecraftServer(gameDir.resolve("world"));
        alice = server.addPlayer("Alice");
        class_310.method_1551().connect(alice);
    }

    protected static class_1747 item(PylonType type) {
        return (class_1747) TeleportPylon.pylonItem(type);
    }
}
