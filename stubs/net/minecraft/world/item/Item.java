// Stand-in for Minecraft: an item, with the id and food its properties give.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;

public class Item {
    public final Properties properties;

    /**
     * Unlike Minecraft, this accepts properties with no id instead of failing.
     */
    public Item(Properties properties) { this.properties = properties; }
    public ItemStack getDefaultInstance() { return new ItemStack(this, 1); }
    @Override public String toString() { return properties.id.location(); }

    public static class Properties {
        public ResourceKey<Item> id;
        public FoodProperties food;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties food(FoodProperties food) { this.food = food; return this; }
    }
}
