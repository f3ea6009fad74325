// Stand-in for Minecraft: the entity types these jobs need.
package net.minecraft.world.entity;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

public class EntityType<T extends Entity> {
    public static final EntityType<Animal> COW = new EntityType<>("cow", "Cow", Animal::new, 0.9F, 1.4F, 10, Items.WHEAT);
    public static final EntityType<Sheep> SHEEP = new EntityType<>("sheep", "Sheep", Sheep::new, 0.9F, 1.3F, 8, Items.WHEAT);
    public static final EntityType<TamableAnimal> WOLF =
            new EntityType<>("wolf", "Wolf", TamableAnimal::new, 0.6F, 0.85F, 8, Items.BEEF, Items.MUTTON);
    public static final EntityType<Entity> ITEM = new EntityType<>("item", "Item", null, 0.25F, 0.25F, 0),
            EXPERIENCE_ORB = new EntityType<>("experience_orb", "Experience Orb", null, 0.5F, 0.5F, 0),
            PLAYER = new EntityType<>("player", "Player", null, 0.6F, 1.8F, 20);

    public final String name;
    private final Component description;
    private final BiFunction<EntityType<T>, Level, T> factory;
    public final float width, height, maxHealth;
    public final List<Item> food;
    public final ResourceKey<LootTable> lootTable;

    private EntityType(String name, String description, BiFunction<EntityType<T>, Level, T> factory, float width,
            float height, float maxHealth, Item... food) {
        this.name = name;
        this.description = Component.literal(description);
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.maxHealth = maxHealth;
        this.food = List.of(food);
        lootTable = new ResourceKey<>("minecraft:loot_table", "minecraft:entities/" + name);
    }

    /**
     * Item, orb and player types have no factory here, so creating them throws, unlike the game.
     */
    public T create(Level level) { return factory.apply(this, level); }
    public Component getDescription() { return description; }
}
