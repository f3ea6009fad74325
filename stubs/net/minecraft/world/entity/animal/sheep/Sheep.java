// Stand-in for Minecraft: a sheep; its lambs keep its colour.
package net.minecraft.world.entity.animal.sheep;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Sheep extends Animal {
    private DyeColor color = DyeColor.WHITE;

    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }
    public DyeColor getColor() { return color; }
    public void setColor(DyeColor color) { this.color = color; }

    @Override
    public Sheep getBreedOffspring(ServerLevel level, AgeableMob partner) {
        Sheep lamb = (Sheep) super.getBreedOffspring(level, partner);
        // Takes this sheep's colour, where the game mixes both parents' colours.
        lamb.setColor(color);
        return lamb;
    }
}
