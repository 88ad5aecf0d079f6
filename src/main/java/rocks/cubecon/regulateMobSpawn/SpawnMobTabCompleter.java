/*
 * Suggests arguments for spawnMob and killMob to the console and to operator players. The first
 * argument is offered as lower-case names of living, spawnable entity types that start with what
 * has been typed, leaving out armor_stand and giant; spawnMob's second argument is offered as true
 * or false.
 */
package rocks.cubecon.regulateMobSpawn;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Tab Completer for the spawnMob and killMob commands
 */

public class SpawnMobTabCompleter implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        List<String> list = new ArrayList<>();
        if(cmd.getName().equalsIgnoreCase("spawnMob") && (sender instanceof ConsoleCommandSender || sender instanceof Player && sender.isOp())) {
            // While completing, Bukkit passes at least one element, the partial word, so args[0]
            // exists here; an empty word matches every name.
            if (args.length < 2) {
                for (EntityType type : EntityType.values()) {
                        if (type.isAlive() && type.isSpawnable() && type.toString().toLowerCase().startsWith(args[0].toLowerCase())) {
                            if(type.toString().equalsIgnoreCase("armor_stand") || type.toString().equalsIgnoreCase("giant")) {
                                continue;
                            }
                            else {
                                list.add(type.toString().toLowerCase());
                            }
                        }

                }
                return list;
            }
            else if(args.length == 2) {
                list.clear();
                // The second argument of spawnMob takes only these two words.
                list.add("true");
                list.add("false");
                return list;
            }
        }
        if(cmd.getName().equalsIgnoreCase("killMob")) {
            if(sender instanceof ConsoleCommandSender || sender instanceof Player && sender.isOp()) {
                if (args.length < 2) {
                    for (EntityType type : EntityType.values()) {
                        if (type.isAlive() && type.isSpawnable() && type.toString().toLowerCase().startsWith(args[0].toLowerCase())) {
                            if(type.toString().equalsIgnoreCase("armor_stand") || type.toString().equalsIgnoreCase("giant")) {
                                continue;
                            }
                            else {
                                list.add(type.toString().toLowerCase());
                            }
                        }

                    }
                    return list;
                }
            }
        }
        // Null makes Bukkit fall back to its default suggestions, online player names; this covers
        // senders without permission and arguments beyond the ones handled above.
        return null;
    }
}
