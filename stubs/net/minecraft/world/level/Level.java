// Stand-in for Minecraft: a level holding entities, server side only.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    public final Random random = new Random();
    public final List<Entity> entities = new ArrayList<>();

    /**
     * Always server side here, where Minecraft's client levels return true.
     */
    public boolean isClientSide() { return false; }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
}
