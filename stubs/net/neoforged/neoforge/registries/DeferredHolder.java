// Stand-in for NeoForge: a registry entry, filled when its register is.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public ResourceKey<R> getKey() { return key; }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present: " + key);
        return value;
    }
}
