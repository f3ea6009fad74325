// Stand-in for Minecraft: the parameters a loot table is rolled with.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.server.level.ServerLevel;

public record LootParams(ServerLevel level, Map<String, Object> params) {
    public static class Builder {
        private final ServerLevel level;
        private final Map<String, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }
        public Builder withParameter(String param, Object value) { params.put(param, value); return this; }

        /** Fails when a parameter that the set requires is missing. */
        public LootParams create(Set<String> required) {
            if (!params.keySet().containsAll(required)) throw new IllegalArgumentException("Missing loot parameters: " + required);
            return new LootParams(level, params);
        }
    }
}
