/*
 * Sends the joining player a private greeting built from the JoinMessages list. When
 * DisabledJoinMessages is true, it clears the public join message instead, but JoinBroadCast runs
 * later at HIGHEST and sets it again.
 */
package me.talderex.JoinLeaveMessages;

import java.util.List;

import me.talderex.Color.Color;

import mlb.com.UltimateJLPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class JoinMessages implements Listener {

    Plugin plugin = UltimateJLPlugin.getPlugin(UltimateJLPlugin.class);

    public JoinMessages(UltimateJLPlugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(this,plugin);
    }

    @EventHandler (priority = EventPriority.HIGH)
    public void onJoinMessages(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        if (!plugin.getConfig().getBoolean("DisabledJoinMessages")) {
            List <String> joinmessagesList = plugin.getConfig().getStringList("JoinMessages");
            // Example: ["&aHi", "&7Welcome %player%"] becomes "&aHi\n&7Welcome %player%", sent
            // once as two chat lines.
            String joinmessages = String.join("\n", joinmessagesList);
            // Colour translation runs before the placeholder swap here, so &-codes in the display
            // name are left untranslated.
            p.sendMessage(Color.chat(joinmessages).replace("%player%", p.getDisplayName()));
        } else {
            e.setJoinMessage(null);
        }

    }

}
