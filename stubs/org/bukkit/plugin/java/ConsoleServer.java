// Stand-in for the Minecraft server: runs the plug-in that plugin.yml names from the console.
package org.bukkit.plugin.java;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        ConsoleServer server = new ConsoleServer();
        for (String name : ((Map<String, ?>) description.get("commands")).keySet()) {
            server.commands.put(name, new Command(name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.name = (String) description.get("name");
        JavaPlugin.loaded = plugin;
        plugin.onEnable();
        for (Scanner console = new Scanner(System.in); console.hasNext(); ) {
            server.type((console.next() + console.nextLine()).split("\\s+"));
        }
        plugin.onDisable();
    }

    /**
     * Returns the server itself, not a separate plugin manager.
     */
    public ConsoleServer getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored; listeners run in registration order.
        listeners.add(listener);
    }

    private void type(String[] words) throws Exception {
        if (words[0].equals("join")) {
            // Unlike Bukkit's saved player data, hasPlayedBefore is true only if the name joined
            // earlier in this run.
            players.put(words[1], new Player(words[1], List.of(words).subList(2, words.length), players.containsKey(words[1])));
            fire(new PlayerJoinEvent(players.get(words[1]), words[1] + " joined the game"));
        } else if (words[0].equals("quit")) {
            fire(new PlayerQuitEvent(players.get(words[1]), words[1] + " left the game"));
        } else {
            int at = words[0].startsWith("/") ? 0 : 1;
            String label = words[at].substring(1);
            commands.get(label).execute(at == 0 ? System.out::println : players.get(words[0]), label,
                    Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    private void fire(PlayerEvent event) throws Exception {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
        if (event.getMessage() != null) {
            // Bukkit sends the message to players; this prints it to standard output.
            System.out.println("[all] " + event.getMessage());
        }
    }
}
