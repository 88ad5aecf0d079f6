// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.LivingEntity;

public class World {

    /**
     * Bukkit's World has no such public list.
     */
    public final List<LivingEntity> entities = new ArrayList<>();

    public List<LivingEntity> getLivingEntities() {
        return new ArrayList<>(entities);
    }
}
