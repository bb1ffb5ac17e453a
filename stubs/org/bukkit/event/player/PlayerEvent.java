// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
    Player player;
    String message;

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }
}
