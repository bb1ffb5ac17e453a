/*
 * Plugin entry point: on enable, it writes the bundled default config if none exists, then creates
 * the three listeners and the command executor. Each of these registers itself in its constructor.
 */
package mlb.com;

import me.talderex.Color.Color;
import me.talderex.Commands.HelpAndReload;
import me.talderex.JoinLeaveBroadCast.JoinBroadCast;
import me.talderex.JoinLeaveBroadCast.LeaveBroadCast;
import me.talderex.JoinLeaveMessages.JoinMessages;

import org.bukkit.plugin.java.JavaPlugin;

public final class UltimateJLPlugin extends JavaPlugin{

    @Override
    public void onEnable() {
        getConfig().options().copyDefaults();
        saveDefaultConfig();

        // Each constructor registers its object with the server, so no reference needs keeping
        // here.
        new JoinBroadCast(this);
        new LeaveBroadCast(this);
        new JoinMessages(this);
        new HelpAndReload(this);
        getLogger().info(Color.chat("&e[UltimateJLPlugin] &aLoaded the plugin successfully!"));
    }

    @Override
    public void onDisable() {
        getLogger().info(Color.chat("&e[UltimateJLPlugin] &cDisabled the plugin!"));
    }
}
