// Stand-in for a Minecraft server: loads one plug-in jar and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final JavaPlugin plugin;

    public Server(File jar, File folder, PrintStream out) throws Exception {
        Bukkit.server = this;
        this.out = out;
        // Fixed to three empty worlds, whereas a real server loads its worlds from disk.
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.put(name, new World());
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) ->
                commands.put(name.toLowerCase(), new PluginCommand(name, command.get("usage"))));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        new Server(new File(args[0]), new File("."), System.out).console(new BufferedReader(new InputStreamReader(System.in)));
    }

    public void console(BufferedReader in) throws Exception {
        CommandSender console = new ConsoleCommandSender(out);
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                run(console, line);
            } catch (Exception e) {
                out.println(e);
            }
        }
    }

    private void run(CommandSender sender, String line) throws Exception {
        String[] words = line.split(" ", -1);
        switch (words[0]) {
            case "op" -> player(words[1]).op = true;
            case "as" -> run(player(words[1]), line.split(" ", 3)[2]);
            case "tab" -> {
                PluginCommand command = commands.get(words[1].toLowerCase());
                out.println(command.getTabCompleter().onTabComplete(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length)));
            }
            case "spawn" -> {
                World world = worlds.get(words[1]);
                EntityType type = EntityType.valueOf(words[2].toUpperCase());
                boolean baby = Arrays.asList(words).contains("baby");
                LivingEntity entity = type == EntityType.ZOMBIE ? new Zombie(world, baby, Arrays.asList(words).contains("villager"))
                        : type == EntityType.VILLAGER ? new Villager(world, !baby)
                        : type == EntityType.HORSE ? new Horse(world, Horse.Variant.valueOf(words[words.length - 1].toUpperCase()))
                        : new LivingEntity(type, world);
                EntitySpawnEvent event = new EntitySpawnEvent(entity);
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    world.entities.add(entity);
                }
                out.println(event.isCancelled() ? "cancelled" : "spawned");
            }
            case "list" -> worlds.forEach((name, world) -> out.println(name + ": " + world.entities.stream()
                    .collect(Collectors.groupingBy(LivingEntity::getType, TreeMap::new, Collectors.counting()))));
            default -> {
                words = line.split(" ");
                PluginCommand command = commands.get(words[0].toLowerCase());
                if (command == null) {
                    out.println("Unknown command");
                } else if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(command.usage);
                }
            }
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(out, n));
    }

    /**
     * Prints to the console stream only and returns nothing, whereas Bukkit's broadcastMessage
     * also reaches online players and returns the recipient count.
     */
    public void broadcastMessage(String message) {
        out.println(message);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }
}
