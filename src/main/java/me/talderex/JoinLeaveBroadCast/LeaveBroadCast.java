/*
 * Replaces the public quit message with LeaveBroadCast, with %player% set to the display name, or
 * removes it when DisabledLeaveBroadCast is true.
 */
package me.talderex.JoinLeaveBroadCast;

import me.talderex.Color.Color;

import mlb.com.UltimateJLPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class LeaveBroadCast implements Listener {

    Plugin plugin = UltimateJLPlugin.getPlugin(UltimateJLPlugin.class);

    public LeaveBroadCast(UltimateJLPlugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler (priority = EventPriority.HIGH)
    public void onLeaveBroadCast(PlayerQuitEvent e) {

        Player p = e.getPlayer();

        // Bukkit's getBoolean gives false for a missing key, so the broadcast stays on unless the
        // option is set.
        if (!plugin.getConfig().getBoolean("DisabledLeaveBroadCast")) {
            e.setQuitMessage(Color.chat(plugin.getConfig().getString("LeaveBroadCast").replace("%player%", p.getDisplayName())));
        } else {
            // Null suppresses the quit broadcast entirely.
            e.setQuitMessage(null);
        }
    }
}
