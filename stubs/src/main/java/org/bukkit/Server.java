// Stand-in for a Minecraft server running one plug-in.
package org.bukkit;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;

public class Server {

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new LinkedHashMap<>();

    public Server(PrintStream out) {
        Bukkit.server = this;
        this.out = out;
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.put(name, new World());
        }
    }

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
