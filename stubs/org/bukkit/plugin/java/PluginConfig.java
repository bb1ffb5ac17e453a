// Stand-in for the Minecraft server's API.
package org.bukkit.plugin.java;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public record PluginConfig(Map<String, Object> values) {
    public PluginConfig options() {
        return this;
    }

    /**
     * Fixed false; Bukkit also offers copyDefaults(boolean) to change it.
     */
    public boolean copyDefaults() {
        return false;
    }

    public String getString(String key) {
        return Objects.toString(values.get(key), null);
    }

    public List<String> getStringList(String key) {
        return (List<String>) values.getOrDefault(key, List.of());
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
