/*
 * Lets the console and operator players switch spawning of single mob types on or off through the
 * plugin config, and remove all living mobs of one type. On enable it registers itself as the
 * spawn listener, fills the config with its defaults and gives both commands the same tab
 * completer. Each spawn event reads the Mobs section of the config, so a value written by spawnMob
 * applies to the next spawn without a restart. killMob works only on the world named by World.name
 * and its _nether and _the_end companions.
 */
package rocks.cubecon.regulateMobSpawn;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Lower-case names of types disabled with spawnMob in this run: added on false, removed on
     * true, held in memory only, while the config keeps the lasting setting.
     */
    ArrayList<String> mobs = new ArrayList<>();

    public void onEnable() {
        this.getServer().broadcastMessage(ChatColor.DARK_GREEN + "[RegulateMobSpawn]" + ChatColor.GRAY + " Geladen");
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Copies missing default keys into the loaded config so that later saveConfig calls write
        // them out; saveDefaultConfig writes the bundled file only when none exists yet.
        this.getConfig().options().copyDefaults(true);
        this.saveDefaultConfig();
        this.getCommand("spawnMob").setTabCompleter(new SpawnMobTabCompleter());
        this.getCommand("killMob").setTabCompleter(new SpawnMobTabCompleter());
    }


    @EventHandler
    public void onMobSpawn(EntitySpawnEvent e) {
        // Enum name such as ZOMBIE; lower-cased below, it forms the generic key, e.g. Mobs.zombie.
        String mob = e.getEntityType().toString();
        if(e.getEntityType() == EntityType.ZOMBIE) {
            Zombie zombie = (Zombie) e.getEntity();
            // Baby forms have their own keys and are checked before the generic one; an unset key
            // reads as false, so a baby spawn is cancelled unless its key resolves to true.
            if(zombie.isBaby() & !getConfig().getBoolean("Mobs.baby_zombie") ||
                    zombie.isVillager() & zombie.isBaby() & !getConfig().getBoolean("Mobs.baby_zombievillager"))
            {
                e.setCancelled(true);
                return;
            }
        }
        if(e.getEntityType() == EntityType.VILLAGER) {
            Villager villager = (Villager) e.getEntity();
            if(!villager.isAdult() & !getConfig().getBoolean("Mobs.baby_villager")){
                e.setCancelled(true);
                return;
            }
        }
        if(e.getEntityType() == EntityType.HORSE) {
            Horse horse = (Horse) e.getEntity();
            // Skeleton and undead horses are HORSE variants, so they get their own keys; a plain
            // horse falls through to Mobs.horse.
            if((horse.getVariant() == Horse.Variant.SKELETON_HORSE & !getConfig().getBoolean("Mobs.skeleton_horse")) ||
                    horse.getVariant() == Horse.Variant.UNDEAD_HORSE && !getConfig().getBoolean("Mobs.undead_horse"))
            {
                e.setCancelled(true);
                return;
            }
        }
        // Unlike the special keys, a type with no Mobs entry may spawn; only an explicit false
        // cancels. Example: Mobs.creeper set to false blocks CREEPER, while a missing Mobs.bat
        // lets bats spawn.
        if(this.getConfig().isSet("Mobs." + mob.toLowerCase()) && !this.getConfig().getBoolean("Mobs." + mob.toLowerCase())) {
            e.setCancelled(true);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("spawnMob")) {
            // Only the console or an operator player may use this; any other sender gets the
            // refusal message.
            if(sender instanceof ConsoleCommandSender || (sender instanceof Player && sender.isOp())) {
                // Needs exactly a name and true or false; returning false makes the server print
                // the command usage.
                if(args.length == 2) {
                    try {
                        // valueOf throws IllegalArgumentException for an unknown name, and the
                        // non-living branch below throws the same for types such as ARROW, so both
                        // share the invalid-mob reply.
                        EntityType.valueOf(args[0].toUpperCase());
                        if (EntityType.valueOf(args[0].toUpperCase()).isAlive()) {
                            if (args[1].equalsIgnoreCase("false")) {
                                mobs.add(args[0].toLowerCase());
                                // Example: spawnMob Creeper false stores Mobs.creeper = false;
                                // saving and reloading lets onMobSpawn read the new value on the
                                // next CREEPER spawn.
                                this.getConfig().set("Mobs." + args[0].toLowerCase(), false);
                                this.saveConfig();
                                this.reloadConfig();
                                sender.sendMessage(ChatColor.DARK_GREEN + "[RegulateMobSpawn] " + ChatColor.WHITE + args[0] + " spawn is disabled!");
                                return true;
                            }
                            else if (args[1].equalsIgnoreCase("true")) {
                                if(mobs.contains(args[0].toLowerCase())) {
                                    mobs.remove(args[0].toLowerCase());
                                }
                                this.getConfig().set("Mobs." + args[0].toLowerCase(), true);
                                this.saveConfig();
                                this.reloadConfig();
                                sender.sendMessage(ChatColor.DARK_GREEN + "[RegulateMobSpawn] " + ChatColor.WHITE + args[0] + " spawn is enabled!");
                                return true;
                            } else {
                                // Any second word other than true or false counts as wrong usage.
                                return false;
                            }
                        } else {
                            throw new IllegalArgumentException();
                        }
                    }
                    catch (IllegalArgumentException exp) {
                        sender.sendMessage(ChatColor.DARK_GREEN + "[RegulateMobSpawn] " + ChatColor.RED + args[0] + " is not a valid mob!");
                        return true;
                    }
                }
                else {
                    return false;
                }
            }
            else {
                sender.sendMessage(ChatColor.DARK_GREEN + "[RegulateMobSpawn] " + ChatColor.RED + "Sorry, no permissions Bro :/");
                return true;
            }
        }

        else if(cmd.getName().equalsIgnoreCase("killMob")) {
            // Here the argument count is checked before permission, and once it is one, every
            // outcome, refusal included, returns true.
            if(args.length == 1) {
                if(sender instanceof ConsoleCommandSender || (sender instanceof Player && sender.isOp())) {
                    try {
                        EntityType.valueOf(args[0].toUpperCase());
                        if (EntityType.valueOf(args[0].toUpperCase()).isAlive()) {
                            String worldName = this.getConfig().getString("World.name");
                            // Matches by enum name ignoring case, so killMob zombie removes only
                            // entities whose type is exactly ZOMBIE.
                            for(LivingEntity e:this.getServer().getWorld(worldName).getLivingEntities()) {
                                if (e.getType().toString().equalsIgnoreCase(args[0])) {
                                    e.remove();
                                }
                            }
                            // Dimension worlds are found by suffix and skipped when absent; e.g.
                            // World.name world gives world_nether and world_the_end.
                            if(this.getServer().getWorld(worldName + "_nether") != null) {
                                for(LivingEntity e:this.getServer().getWorld(worldName + "_nether").getLivingEntities()) {
                                    if (e.getType().toString().equalsIgnoreCase(args[0])) {
                                        e.remove();
                                    }
                                }
                            }
                            if(this.getServer().getWorld(worldName + "_the_end") != null) {
                                for(LivingEntity e:this.getServer().getWorld(worldName + "_the_end").getLivingEntities()) {
                                    if (e.getType().toString().equalsIgnoreCase(args[0])) {
                                        e.remove();
                                    }
                                }
                            }
                            sender.sendMessage(ChatColor.DARK_GREEN + "[RegulateMobSpawn] " + ChatColor.WHITE + "All " + args[0] + "s are removed!");
                            return true;
                        }
                        else {
                            throw new IllegalArgumentException();
                        }
                    }
                    catch (IllegalArgumentException exp) {
                        sender.sendMessage(ChatColor.DARK_GREEN + "[RegulateMobSpawn] " + ChatColor.RED + args[0] + " is not a valid mob!");
                    }
                }
                else {
                    sender.sendMessage(ChatColor.DARK_GREEN + "[RegulateMobSpawn] " + ChatColor.RED + "Sorry, no permissions Bro :/");
                }
                return true;
            }
            else {
                return false;
            }
        }
        // Commands this plugin does not handle.
        return false;
    }
}
