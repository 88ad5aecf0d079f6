// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.World;

public class Zombie extends LivingEntity {

    /**
     * Both flags are fixed here, while Bukkit's Zombie also has setBaby and setVillager.
     */
    private final boolean baby;
    private final boolean villager;

    public Zombie(World world, boolean baby, boolean villager) {
        super(EntityType.ZOMBIE, world);
        this.baby = baby;
        this.villager = villager;
    }

    public boolean isBaby() {
        return baby;
    }

    public boolean isVillager() {
        return villager;
    }
}
