// Stand-in for Minecraft: the id of an entry in the registry named `registry`.
package net.minecraft.resources;

public record ResourceKey<T>(String registry, String location) {
    @Override public String toString() { return location; }
}
