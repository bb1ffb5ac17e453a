// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(Player player, String joinMessage) {
        this.player = player;
        message = joinMessage;
    }

    /**
     * Bukkit reads this through getJoinMessage instead.
     */
    public void setJoinMessage(String joinMessage) {
        message = joinMessage;
    }
}
