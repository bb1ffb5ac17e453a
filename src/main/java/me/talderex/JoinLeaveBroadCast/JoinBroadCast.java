/*
 * Sets the public join message. It runs at HIGHEST priority, so it runs after the HIGH-priority
 * JoinMessages listener, and whatever it sets replaces that listener's value. First-time players
 * get FirstJoinBroadCast, with no %player% substitution and no disable check. Returning players
 * get JoinBroadCast or no message.
 */
package me.talderex.JoinLeaveBroadCast;

import me.talderex.Color.Color;

import mlb.com.UltimateJLPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class JoinBroadCast implements Listener {

    Plugin plugin = UltimateJLPlugin.getPlugin(UltimateJLPlugin.class);

    public JoinBroadCast(UltimateJLPlugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler (priority = EventPriority.HIGHEST)
    public void onJoinBroadCast(PlayerJoinEvent e) {

        Player p = e.getPlayer();

        if(!p.hasPlayedBefore()) {
            e.setJoinMessage(Color.chat(plugin.getConfig().getString("FirstJoinBroadCast")));
        } else {
            if (!plugin.getConfig().getBoolean("DisabledJoinBroadCast")) {
                // The placeholder is replaced before colour translation, so &-codes inside a
                // display name are translated too.
                e.setJoinMessage(Color.chat(plugin.getConfig().getString("JoinBroadCast").replace("%player%", p.getDisplayName())));
            } else {
                // A null join message means the server broadcasts nothing.
                e.setJoinMessage(null);
            }
        }
    }

}
