// Stand-in for Minecraft: an orb of experience lying in the level.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    public final int value;

    private ExperienceOrb(ServerLevel level, Vec3 pos, int value) {
        super(EntityType.EXPERIENCE_ORB, level);
        setPos(pos.x(), pos.y(), pos.z());
        this.value = value;
    }

    /**
     * One orb of the whole amount; the game may split it.
     */
    public static void award(ServerLevel level, Vec3 pos, int amount) { level.addFreshEntity(new ExperienceOrb(level, pos, amount)); }
}
