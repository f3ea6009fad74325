// Stand-in for Minecraft: loot parameter names.
package net.minecraft.world.level.storage.loot.parameters;

/**
 * Unlike Minecraft, these are plain names rather than typed keys.
 */
public class LootContextParams {
    public static final String THIS_ENTITY = "this_entity", ORIGIN = "origin", DAMAGE_SOURCE = "damage_source",
            ATTACKING_ENTITY = "attacking_entity", DIRECT_ATTACKING_ENTITY = "direct_attacking_entity";
}
