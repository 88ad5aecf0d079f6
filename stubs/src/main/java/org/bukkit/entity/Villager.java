// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.World;

public class Villager extends LivingEntity {

    private final boolean adult;

    /**
     * Age is fixed here, unlike Bukkit, where villagers grow up.
     */
    public Villager(World world, boolean adult) {
        super(EntityType.VILLAGER, world);
        this.adult = adult;
    }

    public boolean isAdult() {
        return adult;
    }
}
