// Stand-in for the Minecraft server's API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    static JavaPlugin loaded;
    ConsoleServer server;
    String name;
    private PluginConfig config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(loaded);
    }

    public ConsoleServer getServer() {
        return server;
    }

    public Logger getLogger() {
        // A plain named logger, without Bukkit's PluginLogger name prefix.
        return Logger.getLogger(name);
    }

    public Command getCommand(String name) {
        return server.commands.get(name);
    }

    public PluginConfig getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Unlike Bukkit, the bundled file is not kept as defaults; an existing file fully replaces
        // it.
        try (InputStream in = Files.exists(file()) ? Files.newInputStream(file()) : bundled()) {
            config = new PluginConfig(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        try (InputStream in = bundled()) {
            if (!Files.exists(file())) {
                Files.createDirectories(file().getParent());
                Files.copy(in, file());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path file() {
        return Path.of("plugins", name, "config.yml");
    }

    private InputStream bundled() {
        return getClass().getResourceAsStream("/config.yml");
    }
}
