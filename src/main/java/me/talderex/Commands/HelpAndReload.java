/*
 * Runs the ujp command from the config. With no argument or "help", it sends each HelpMessages
 * line colourized. With "reload", it re-reads the config and sends ReloadMessage. Players need
 * ujp.help to see the help, and a player who gives any other argument gets WrongCommand. The
 * console gets no reply for other arguments.
 */
package me.talderex.Commands;

import java.util.List;

import me.talderex.Color.Color;

import mlb.com.UltimateJLPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class HelpAndReload implements CommandExecutor {

    /**
     * Fetched through the plugin-class lookup rather than the constructor argument; every config
     * read below goes through this field.
     */
    Plugin plugin = UltimateJLPlugin.getPlugin(UltimateJLPlugin.class);

    public HelpAndReload(UltimateJLPlugin plugin) {
        // Binds this object as the executor for the ujp command declared by the plugin.
        plugin.getCommand("ujp").setExecutor(this);
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("ujp")) {
            if (!(sender instanceof Player)) {
                // The length check runs first, so args[0] is never read from an empty array.
                if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
                    List<String> help = plugin.getConfig().getStringList("HelpMessages");

                    for (String str : help) {
                        sender.sendMessage(Color.chat(str));
                    }

                } else if (args[0].equalsIgnoreCase("reload")) {

                    // Reloading before reading means ReloadMessage comes from the freshly read
                    // file, so an edited message shows on the same command.
                    plugin.reloadConfig();
                    sender.sendMessage(Color.chat(plugin.getConfig().getString("ReloadMessage")));
                }
            } else {
                Player p = (Player)sender;

                if (args.length == 0 || args[0].equalsIgnoreCase("help")) {

                    // Only the help branch checks a permission; a denied player sees NoPermission
                    // and nothing else.
                    if (!p.hasPermission("ujp.help")) {

                        p.sendMessage(Color.chat(plugin.getConfig().getString("NoPermission")));
                        return false;
                    }

                    List<String> help = plugin.getConfig().getStringList("HelpMessages");

                    for (String str : help) {
                        sender.sendMessage(Color.chat(str));
                    }

                } else if (args[0].equalsIgnoreCase("reload")) {

                        plugin.reloadConfig();
                        sender.sendMessage(Color.chat(plugin.getConfig().getString("ReloadMessage")));

                } else {
                    sender.sendMessage(Color.chat(plugin.getConfig().getString("WrongCommand")));
                }

            }
        }

        return false;
    }
}
