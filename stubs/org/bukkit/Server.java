// Stand-in for the Bukkit server: a plain host for the plugin plugin.yml names, driven by console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final CommandSender console = new CommandSender("CONSOLE");
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long now;

    public Server(final File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        for (final String name : description.getCommands()) {
            commands.put(name, new Command());
        }
        final JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
    }

    /**
     * Returns the server itself, unlike Bukkit, where the scheduler and the plugin manager are
     * separate objects.
     */
    public Server getScheduler() {
        return this;
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * Ignores the plugin and returns no task id, unlike Bukkit's scheduler; the task runs only
     * when tick brings the clock to its due time.
     */
    public void scheduleSyncDelayedTask(final JavaPlugin plugin, final Runnable task, final long delay) {
        tasks.add(Map.entry(now + delay, task));
    }

    public void registerEvents(final Listener listener, final JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Command getPluginCommand(final String name) {
        return commands.get(name);
    }

    /**
     * Matches the whole name in any case, unlike Bukkit, which also matches a name prefix of an
     * online player.
     */
    public Player getPlayer(final String name) {
        return players.get(name.toLowerCase());
    }

    public OfflinePlayer getOfflinePlayer(final String name) {
        final Player online = getPlayer(name);
        return online != null ? online : new Player(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public boolean dispatchCommand(final CommandSender sender, final String commandLine) {
        final String[] words = commandLine.trim().split(" +");
        final Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + commandLine);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Player join(final String name) throws ReflectiveOperationException {
        final Player player = new Player(name);
        players.put(name.toLowerCase(), player);
        final PlayerJoinEvent event = new PlayerJoinEvent(player);
        for (final Listener listener : listeners) {
            // Calls every method marked EventHandler with the join event whatever its parameter
            // type, unlike Bukkit, which dispatches by event type.
            for (final Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, event);
                }
            }
        }
        return player;
    }

    public void tick(final long ticks) {
        now += ticks;
        final List<Map.Entry<Long, Runnable>> due = new ArrayList<>();
        tasks.removeIf(task -> task.getKey() <= now && due.add(task));
        due.forEach(task -> task.getValue().run());
    }

    public void console(final String line) throws ReflectiveOperationException {
        final String[] words = line.trim().split(" +", 3);
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "quit" -> players.remove(words[1].toLowerCase());
            case "perm" -> getPlayer(words[1]).permissions.add(words[2]);
            case "tick" -> tick(Long.parseLong(words[1]));
            default -> {
                if (words[0].endsWith(":")) {
                    getPlayer(words[0].substring(0, words[0].length() - 1)).performCommand(line.substring(line.indexOf(':') + 1));
                } else {
                    dispatchCommand(console, line);
                }
            }
        }
    }

    public static void main(final String[] args) throws Exception {
        final Server server = new Server(new File("plugins"));
        for (final Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                server.console(in.nextLine());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
