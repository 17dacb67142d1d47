// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    private final int slot;
    public final int x, y;
    public int index;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }

    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack stack) { container.setItem(slot, stack); }
    /** Nothing is marked in the stand-in. */
    public void setChanged() {}
    public boolean mayPlace(ItemStack stack) { return true; }
    /**
     * Uses a fixed 64 where Minecraft's Slot asks its container for its stack limit.
     */
    public int getMaxStackSize(ItemStack stack) { return Math.min(64, stack.m_41741_()); }
}
