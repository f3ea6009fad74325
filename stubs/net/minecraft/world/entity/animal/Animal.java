// Stand-in for Minecraft: an animal.
package net.minecraft.world.entity.animal;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

public class Animal extends AgeableMob {
    public Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
    /**
     * Checks the type's fixed list, where the game checks item tags.
     */
    public boolean isFood(ItemStack stack) { return getType().food.contains(stack.getItem()); }
    public Optional<ResourceKey<LootTable>> getLootTable() { return Optional.of(getType().lootTable); }
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) { return (AgeableMob) getType().create(level); }
}
