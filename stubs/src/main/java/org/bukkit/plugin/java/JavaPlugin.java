// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private File configFile;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    public final void init(File dataFolder, Map<String, PluginCommand> commands) {
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    private InputStream defaultConfig() {
        return getClass().getClassLoader().getResourceAsStream("config.yml");
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try {
            config = new FileConfiguration(configFile.exists() ? new FileInputStream(configFile) : null,
                    new FileConfiguration(defaultConfig(), null));
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            // Dumps the parsed defaults again as YAML, whereas Bukkit copies the config.yml
            // resource unchanged.
            new FileConfiguration(defaultConfig(), null).save(configFile);
        }
    }
}
