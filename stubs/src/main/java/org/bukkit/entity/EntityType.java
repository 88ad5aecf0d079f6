// Stand-in for the Bukkit API.
package org.bukkit.entity;

/**
 * Only a subset of Bukkit's entity types.
 */
public enum EntityType {
    CREEPER, SKELETON, SPIDER, GIANT, ZOMBIE, SLIME, GHAST, PIG_ZOMBIE, ENDERMAN, CAVE_SPIDER,
    SILVERFISH, BLAZE, MAGMA_CUBE, ENDER_DRAGON, WITHER, BAT, WITCH, ENDERMITE, GUARDIAN, SHULKER,
    PIG, SHEEP, COW, CHICKEN, SQUID, WOLF, MUSHROOM_COW, SNOWMAN, OCELOT, IRON_GOLEM, HORSE, RABBIT,
    POLAR_BEAR, VILLAGER, ARMOR_STAND, PLAYER(true, false),
    ARROW(false, true), PAINTING(false, true);

    private final boolean alive;
    private final boolean spawnable;

    EntityType() {
        this(true, true);
    }

    EntityType(boolean alive, boolean spawnable) {
        this.alive = alive;
        this.spawnable = spawnable;
    }

    public boolean isAlive() {
        return alive;
    }

    public boolean isSpawnable() {
        return spawnable;
    }
}
