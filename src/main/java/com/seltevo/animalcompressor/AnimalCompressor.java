package com.seltevo.animalcompressor;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * The annotation value must equal MODID, so every register below shares the "animalcompressor"
 * namespace. FML constructs this class and passes in the mod event bus.
 */
@Mod(AnimalCompressor.MODID)
public class AnimalCompressor {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "animalcompressor";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();
    // Create a Deferred Register to hold Blocks which will all be registered under
    // the "animalcompressor" namespace
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    // Create a Deferred Register to hold Items which will all be registered under
    // the "animalcompressor" namespace
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    // Create a Deferred Register to hold CreativeModeTabs which will all be
    // registered under the "animalcompressor" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister
            .create(Registries.CREATIVE_MODE_TAB, MODID);
    // Creates a new Block with the id "animalcompressor:example_block", combining
    // the namespace and path
    public static final DeferredBlock<Block> EXAMPLE_BLOCK = BLOCKS.registerSimpleBlock("example_block",
            p -> p.mapColor(MapColor.STONE));
    // Creates a new BlockItem with the id "animalcompressor:example_block",
    // combining the namespace and path
    public static final DeferredItem<BlockItem> EXAMPLE_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("example_block",
            EXAMPLE_BLOCK);
    // Creates a new food item with the id "animalcompressor:example_item", nutrition
    // 1 and saturation 2
    public static final DeferredItem<Item> EXAMPLE_ITEM = ITEMS.registerSimpleItem("example_item", p -> p
            .food(new FoodProperties.Builder().alwaysEdible().nutrition(1).saturationModifier(2f).build()));
    // Creates a creative tab with the id "animalcompressor:example_tab" for the
    // example item, that is placed after the combat tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register(
            "example_tab", () -> CreativeModeTab.builder().title(Component.translatable("itemGroup." + MODID))// The
                                                                                                              // language
                                                                                                              // key
                                                                                                              // for
                                                                                                              // the
                                                                                                              // title
                                                                                                              // of
                                                                                                              // your
                                                                                                              // tab
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> EXAMPLE_ITEM.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // The item is fetched inside the display lambda, not at class load.
                        // DeferredItem.get() only resolves after registration, and the icon
                        // supplier is lazy for the same reason.
                        output.accept(EXAMPLE_ITEM.get()); // Add the example item to the tab. For your own tabs, this
                                                           // method is preferred over the event
                    }).build());

    // The constructor for the mod class is the first code that is run when your mod
    // is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and
    // pass them in automatically.
    public AnimalCompressor(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for mod loading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class
        // (AnimalCompressor) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in
        // this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Register our animal stack handler for events within AnimalStackHandler (runtime)
        NeoForge.EVENT_BUS.register(AnimalStackHandler.class);

        // Register the item to a creative tab
        modEventBus.addListener(this::addCreative);

    }

    /**
     * This runs on the mod event bus after registration has finished. It only logs, so it is safe
     * to extend with setup that needs registered blocks or items.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // Common setup code
        LOGGER.info("Animal Compressor initialized successfully!");
    }

    // Add the example block item to the building blocks tab
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab. The tab key is compared by reference against the vanilla
        // constant, so only the building blocks tab receives the block item and other tabs are
        // left as they are.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS)
            event.accept(EXAMPLE_BLOCK_ITEM);
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Do something when the server starts
        LOGGER.info("ANIMAL COMPRESSOR Server Starting...");
    }

}
