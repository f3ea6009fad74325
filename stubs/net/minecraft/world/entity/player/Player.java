// Stand-in for Minecraft: a player with a held stack; a right click posts the interact event.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Player extends Entity {
    private final ItemStack mainHand;
    private final boolean creative;

    public Player(Level level, ItemStack mainHand, boolean creative) {
        super(EntityType.PLAYER, level);
        this.mainHand = mainHand;
        this.creative = creative;
    }

    public ItemStack getMainHandItem() { return mainHand; }
    public boolean isCreative() { return creative; }

    /**
     * Unlike Minecraft, this only posts the event: the target's and the held item's own
     * interaction never run, so an uncancelled click gives PASS.
     */
    public InteractionResult interactOn(Entity target) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, InteractionHand.MAIN_HAND, target));
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }
}
