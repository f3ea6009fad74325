// Stand-in for Minecraft: the server, holding the loot tables.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    /**
     * Fixed counts, where the game's loot tables roll random drops.
     */
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = Map.of(
            EntityType.COW.lootTable, new LootTable(new ItemStack(Items.BEEF, 3), new ItemStack(Items.LEATHER, 2)),
            EntityType.SHEEP.lootTable, new LootTable(new ItemStack(Items.MUTTON, 2)));

    /** The real server hands out a holder of its reloadable registries; this stand-in is its own. */
    public MinecraftServer reloadableRegistries() { return this; }
    public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key, new LootTable()); }
}
