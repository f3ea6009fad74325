// Stand-in for Minecraft: a mob with health and an age; lethal damage posts LivingDeathEvent.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class AgeableMob extends Entity {
    private int age;
    private float health;

    public AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); health = getMaxHealth(); }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public boolean isBaby() { return age < 0; }
    public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return getType().maxHealth; }

    @Override
    public void tick() {
        super.tick();
        if (age < 0) age++;
        else if (age > 0) age--;
    }

    /**
     * Unlike the game, no armour, immunity or loot applies. Lethal damage only posts the event and
     * discards the mob unless the event is cancelled.
     */
    public void hurt(DamageSource source, float amount) {
        setHealth(health - amount);
        if (health <= 0 && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) discard();
    }
}
