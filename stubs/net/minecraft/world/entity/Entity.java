// Stand-in for Minecraft: an entity with its id, position, name and persistent data.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    public int id, tickCount;
    private double x, y, z;
    private boolean removed, customNameVisible;
    private Component customName;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    /**
     * Only counts ticks; the game's tick also moves the entity.
     */
    public void tick() { tickCount++; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Random getRandom() { return level.random; }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; level.entities.remove(this); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void copyPosition(Entity other) { setPos(other.x, other.y, other.z); }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }

    public AABB getBoundingBox() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }
}
