// Stand-in for Minecraft: a block, made from its properties.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.MapColor;

public class Block {
    public final Properties properties;

    public Block(Properties properties) { this.properties = properties; }

    public static class Properties {
        public MapColor mapColor;

        public Properties mapColor(MapColor mapColor) { this.mapColor = mapColor; return this; }
    }
}
