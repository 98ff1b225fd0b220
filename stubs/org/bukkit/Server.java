/*
 * Stand-in for a Minecraft server running Bukkit, not the real one. It loads the plug-in that plugin.yml
 * on the classpath names, enables it, then takes console lines: "op NAME" makes NAME an operator,
 * "NAME /command args..." runs a command as player NAME and "NAME text" is NAME's chat. A name joins on
 * first use. Every message a player is sent is printed as "[NAME] message".
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;

    @SuppressWarnings("unchecked")
    public Server(File root, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(root, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(System.out, true, "UTF-8"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.console(line);
        }
    }

    public void console(String line) {
        String[] words = line.trim().split(" ", 2);
        if (words.length < 2) {
            return;
        }
        Player player = players.computeIfAbsent(words[words[0].equals("op") ? 1 : 0], name -> new Player(name, out));
        if (words[0].equals("op")) {
            player.setOp(true);
        } else if (words[1].startsWith("/")) {
            String[] args = words[1].substring(1).split(" ");
            Command command = commands.get(args[0]);
            if (command == null) {
                player.sendMessage("Unknown command: /" + args[0]);
            } else {
                command.execute(player, args[0], Arrays.copyOfRange(args, 1, args.length));
            }
        } else {
            // The event runs on the calling thread, unlike Bukkit, which fires it asynchronously.
            // The broadcast always uses this fixed format.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[1]);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                broadcastMessage("<" + player.getName() + "> " + words[1]);
            }
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
    }
}
