// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    @Override public int getSlots() { return stacks.size(); }
    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
    @Override public int getSlotLimit(int slot) { return 64; }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    /**
     * No onContentsChanged hook follows a change, unlike Forge's handler.
     */
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (!existing.isEmpty()) {
            if (!ItemStack.m_150942_(stack, existing)) return stack;
            limit -= existing.m_41613_();
        }
        if (limit <= 0) return stack;
        boolean reachedLimit = stack.m_41613_() > limit;
        if (!simulate) {
            if (existing.isEmpty()) stacks.set(slot, reachedLimit ? stack.m_255036_(limit) : stack);
            else existing.m_41769_(reachedLimit ? limit : stack.m_41613_());
        }
        return reachedLimit ? stack.m_255036_(stack.m_41613_() - limit) : ItemStack.EMPTY;
    }

    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.isEmpty()) return ItemStack.EMPTY;
        int toExtract = Math.min(amount, existing.m_41741_());
        if (existing.m_41613_() <= toExtract) {
            if (!simulate) stacks.set(slot, ItemStack.EMPTY);
            return simulate ? existing.copy() : existing;
        }
        if (!simulate) stacks.set(slot, existing.m_255036_(existing.m_41613_() - toExtract));
        return existing.m_255036_(toExtract);
    }

    public CompoundTag serializeNBT() {
        CompoundTag items = new CompoundTag();
        // Items form a compound keyed by slot text, not Forge's list of tags each holding a Slot
        // int, so the saved formats differ.
        for (int i = 0; i < stacks.size(); i++) if (!stacks.get(i).isEmpty()) items.m_128365_(String.valueOf(i), stacks.get(i).save(new CompoundTag()));
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Size", stacks.size());
        tag.m_128365_("Items", items);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        stacks = new ArrayList<>(Collections.nCopies(tag.contains("Size") ? tag.m_128451_("Size") : stacks.size(), ItemStack.EMPTY));
        CompoundTag items = tag.m_128469_("Items");
        // No range check: a key beyond Size throws, where Forge skips it; onLoad is not called.
        for (String slot : items.getAllKeys()) stacks.set(Integer.parseInt(slot), ItemStack.of(items.m_128469_(slot)));
    }
}
