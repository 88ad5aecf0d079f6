// Stand-in for the Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command {

    /**
     * Bukkit exposes this through getUsage instead.
     */
    public final String usage;
    private TabCompleter completer;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    public TabCompleter getTabCompleter() {
        return completer;
    }
}
