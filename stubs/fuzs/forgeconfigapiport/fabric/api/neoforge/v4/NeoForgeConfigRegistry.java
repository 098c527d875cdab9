// Stand-in for Forge Config API Port's NeoForgeConfigRegistry: loads a spec from its TOML file.
package fuzs.forgeconfigapiport.fabric.api.neoforge.v4;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import standin.Loader;

public final class NeoForgeConfigRegistry {
    public static final NeoForgeConfigRegistry INSTANCE = new NeoForgeConfigRegistry();

    private NeoForgeConfigRegistry() {
    }

    /**
     * Reads config/&lt;modId&gt;-&lt;type&gt;.toml, keeps each value that fits (the default
     * otherwise), writes the file back with the comments and marks the spec loaded.
     */
    public ModConfig register(String modId, ModConfig.Type type, ModConfigSpec spec) {
        Path file = Loader.gameDir().resolve("config")
                .resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
                .sync().preserveInsertionOrder().build()) {
            config.load();
            for (ModConfigSpec.ConfigValue<?> value : spec.values()) {
                config.set(value.path(), value.load(config.get(value.path())));
                config.setComment(value.path(), value.comment());
            }
            config.save();
        }
        spec.setLoaded();
        return new ModConfig();
    }
}
