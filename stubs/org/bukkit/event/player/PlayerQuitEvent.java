// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(Player player, String quitMessage) {
        this.player = player;
        message = quitMessage;
    }

    /**
     * Bukkit reads this through getQuitMessage instead.
     */
    public void setQuitMessage(String quitMessage) {
        message = quitMessage;
    }
}
