// Stand-in for the Minecraft server's API.
package org.bukkit.plugin;

import org.bukkit.plugin.java.PluginConfig;

public interface Plugin {
    PluginConfig getConfig();

    void reloadConfig();
}
