/*
 * Turns &-prefixed colour codes into Minecraft chat colour codes.
 */
package me.talderex.Color;

import net.md_5.bungee.api.ChatColor;

public class Color {
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
