// Stand-in for Minecraft: the vanilla items these jobs need.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

public class Items {
    /**
     * Only five vanilla items exist here, and beef and mutton carry no food, unlike Minecraft.
     */
    public static final Item WHEAT = register("wheat"), BEEF = register("beef"), MUTTON = register("mutton"),
            LEATHER = register("leather"), STICK = register("stick");

    private static Item register(String name) {
        ResourceKey<Item> key = new ResourceKey<>(Registries.ITEM.location(), "minecraft:" + name);
        Item item = new Item(new Item.Properties().setId(key));
        Registry.get(Registries.ITEM).put(key, item);
        return item;
    }
}
