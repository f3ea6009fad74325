// Stand-in for Minecraft: a loot table; each entry drops 1 up to its count.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<ItemStack> entries;

    public LootTable(ItemStack... entries) { this.entries = List.of(entries); }

    public List<ItemStack> getRandomItems(LootParams params) {
        return entries.stream().map(e -> new ItemStack(e.getItem(), 1 + params.level().random.nextInt(e.getCount()))).toList();
    }
}
