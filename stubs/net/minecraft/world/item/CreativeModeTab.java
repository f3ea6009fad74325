// Stand-in for Minecraft: a creative tab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeModeTab {
    private final Builder builder;
    public final List<Item> items = new ArrayList<>();

    private CreativeModeTab(Builder builder) { this.builder = builder; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return builder.title; }
    public ItemStack getIconItem() { return builder.icon.get(); }
    public List<ResourceKey<CreativeModeTab>> tabsBefore() { return builder.tabsBefore; }

    /**
     * Permissions are always true and the event goes only to the given bus, where NeoForge posts
     * it to every mod's bus.
     */
    public void buildContents(ResourceKey<CreativeModeTab> key, IEventBus modBus) {
        items.clear();
        builder.displayItems.accept(new ItemDisplayParameters(true), items::add);
        modBus.post(new BuildCreativeModeTabContentsEvent(this, key));
    }

    public record ItemDisplayParameters(boolean hasPermissions) {}

    public interface Output {
        void accept(Item item);

        default void accept(Supplier<? extends Item> item) { accept(item.get()); }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title;
        /**
         * With no icon set this gives null, where Minecraft's default is an empty stack.
         */
        private Supplier<ItemStack> icon = () -> null;
        private DisplayItemsGenerator displayItems = (parameters, output) -> {};
        private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();

        public Builder title(Component title) { this.title = title; return this; }
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { tabsBefore = List.of(tabs); return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { displayItems = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
