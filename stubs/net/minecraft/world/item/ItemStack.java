// Stand-in for Minecraft: a count of one item.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    /**
     * Clamps at zero, where Minecraft's shrink stores the new count as is, even below zero.
     */
    public void shrink(int amount) { count = Math.max(0, count - amount); }
    @Override public String toString() { return count + " " + item; }
}
