// Stand-in for Minecraft: the vanilla creative tabs these jobs need.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    /**
     * Only these three of Minecraft's vanilla tabs exist here, each with just a title.
     */
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks"),
            COMBAT = register("combat"), FOOD_AND_DRINKS = register("food_and_drinks");

    private static ResourceKey<CreativeModeTab> register(String name) {
        ResourceKey<CreativeModeTab> key = new ResourceKey<>(Registries.CREATIVE_MODE_TAB.location(), "minecraft:" + name);
        Registry.get(Registries.CREATIVE_MODE_TAB).put(key, CreativeModeTab.builder().title(Component.translatable("itemGroup." + name)).build());
        return key;
    }

    /** Every registered tab, each right after the last of the tabs it follows. */
    public static List<ResourceKey<CreativeModeTab>> allTabs() {
        List<ResourceKey<CreativeModeTab>> order = new ArrayList<>();
        Registry.get(Registries.CREATIVE_MODE_TAB).forEach((key, tab) ->
                order.add(tab.tabsBefore().stream().mapToInt(order::indexOf).max().orElse(order.size() - 1) + 1, key));
        return order;
    }
}
