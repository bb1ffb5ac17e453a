// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public record Player(String getDisplayName, List<String> permissions, boolean hasPlayedBefore) implements CommandSender {
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        // Prints to standard output, not the client.
        System.out.println("[" + getDisplayName + "] " + message);
    }
}
