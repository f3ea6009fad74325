// Stand-in for Minecraft: the parameters a loot table is rolled with; this stand-in's tables need only the level.
package net.minecraft.world.level.storage.loot;

import java.util.Set;

import net.minecraft.server.level.ServerLevel;

public record LootParams(ServerLevel level) {
    public static class Builder {
        private final ServerLevel level;

        public Builder(ServerLevel level) { this.level = level; }
        /**
         * Every parameter is ignored and create checks none, where Minecraft throws when a
         * required one is missing.
         */
        public Builder withParameter(String param, Object value) { return this; }
        public LootParams create(Set<String> paramSet) { return new LootParams(level); }
    }
}
