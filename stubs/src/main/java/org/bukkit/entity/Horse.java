// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.World;

public class Horse extends LivingEntity {

    public enum Variant { HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE }

    /**
     * Fixed here; Bukkit's Horse also has setVariant.
     */
    private final Variant variant;

    public Horse(World world, Variant variant) {
        super(EntityType.HORSE, world);
        this.variant = variant;
    }

    public Variant getVariant() {
        return variant;
    }
}
