// Stand-in for NeoForge: posted when a living entity dies; cancelling it keeps the entity.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.*;

public class LivingDeathEvent extends Event implements ICancellableEvent {
    private final Entity entity;
    private final DamageSource source;

    public LivingDeathEvent(Entity entity, DamageSource source) { this.entity = entity; this.source = source; }
    public Entity getEntity() { return entity; }
    public DamageSource getSource() { return source; }
}
