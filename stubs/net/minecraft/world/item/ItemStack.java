// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    public static final ItemStack EMPTY = f_41583_;
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public boolean isEmpty() { return m_41619_(); }
    public Item getItem() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public int m_41741_() { return getItem().getMaxStackSize(); }
    public boolean m_150930_(Item item) { return getItem() == item; }
    public CompoundTag getTag() { return tag; }
    public CompoundTag getOrCreateTag() { if (tag == null) tag = new CompoundTag(); return tag; }

    public ItemStack m_41777_() { return m_255036_(count); }
    public ItemStack copy() { return m_41777_(); }
    public ItemStack m_255036_(int count) {
        if (m_41619_()) return EMPTY;
        ItemStack s = new ItemStack(item, count);
        s.tag = tag == null ? null : tag.copy();
        return s;
    }
    public ItemStack split(int n) {
        ItemStack s = m_255036_(Math.min(n, count));
        m_41774_(s.m_41613_());
        return s;
    }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.getItem()) && Objects.equals(a.tag, b.tag); }

    public CompoundTag save(CompoundTag t) {
        t.putString("id", ForgeRegistries.ITEMS.getKey(getItem()).toString());
        // Count goes in as an int; Minecraft writes it as a byte.
        t.m_128405_("Count", count);
        // The stack's own tag object is stored, not a copy, so later changes to the stack reach
        // the saved tag; Minecraft stores a copy.
        if (tag != null) t.m_128365_("tag", tag);
        return t;
    }
    public static ItemStack of(CompoundTag t) {
        ItemStack s = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.getString("id"))), t.m_128451_("Count"));
        if (t.contains("tag")) s.tag = t.m_128469_("tag").copy();
        return s;
    }
    @Override public String toString() { return m_41613_() + " " + getItem() + (tag == null ? "" : " " + tag); }
}
