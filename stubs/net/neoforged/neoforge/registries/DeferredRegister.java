// Stand-in for NeoForge: a deferred register, filled in order on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final List<Runnable> entries = new ArrayList<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        return add(new DeferredHolder<>(key(name)), factory);
    }

    public void register(IEventBus bus) {
        // Every entry runs on each RegisterEvent, whatever registry it is for, where NeoForge
        // fills a register only on the event for its own registry; a second post builds fresh
        // values.
        bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
    }

    protected ResourceKey<T> key(String name) { return new ResourceKey<>(registryKey.location(), namespace + ":" + name); }

    /**
     * A repeated name is not rejected here, where NeoForge throws on a duplicate registration.
     */
    protected <I extends T, H extends DeferredHolder<T, I>> H add(H holder, Supplier<? extends I> factory) {
        entries.add(() -> Registry.get(registryKey).put(holder.getKey(), holder.value = factory.get()));
        return holder;
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }

        public DeferredBlock<Block> registerSimpleBlock(String name, UnaryOperator<Block.Properties> properties) {
            return add(new DeferredBlock<>(key(name)), () -> new Block(properties.apply(new Block.Properties())));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }

        public DeferredItem<BlockItem> registerSimpleBlockItem(String name, DeferredHolder<Block, ? extends Block> block) {
            return add(new DeferredItem<>(key(name)), () -> new BlockItem(block.get(), new Item.Properties().setId(key(name))));
        }

        public DeferredItem<Item> registerSimpleItem(String name, UnaryOperator<Item.Properties> properties) {
            return add(new DeferredItem<>(key(name)), () -> new Item(properties.apply(new Item.Properties().setId(key(name)))));
        }
    }
}
