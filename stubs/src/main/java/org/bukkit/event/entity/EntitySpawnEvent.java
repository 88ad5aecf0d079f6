// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class EntitySpawnEvent {

    private final LivingEntity entity;
    /**
     * Only stored, and nothing in this stub stops the spawn, unlike Bukkit's server.
     */
    private boolean cancelled;

    public EntitySpawnEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
