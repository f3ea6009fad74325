// Stand-in for Minecraft: an NBT compound of the int values these jobs store.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Integer> ints = new HashMap<>();

    public Optional<Integer> getInt(String key) { return Optional.ofNullable(ints.get(key)); }
    public void putInt(String key, int value) { ints.put(key, value); }
}
