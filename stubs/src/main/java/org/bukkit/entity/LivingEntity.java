// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.World;

/**
 * Removes at once from the world's list, unlike Bukkit's marked removal.
 */
public class LivingEntity {

    private final EntityType type;
    private final World world;

    public LivingEntity(EntityType type, World world) {
        this.type = type;
        this.world = world;
    }

    public EntityType getType() {
        return type;
    }

    public void remove() {
        world.entities.remove(this);
    }
}
