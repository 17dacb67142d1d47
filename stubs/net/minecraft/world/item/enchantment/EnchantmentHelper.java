// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        CompoundTag tag = stack.getTag();
        if (tag == null) return map;
        CompoundTag list = tag.m_128469_(key(stack));
        for (String id : list.getAllKeys()) map.put(new Enchantment(id), list.m_128451_(id));
        return map;
    }

    public static void setEnchantments(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        // Keeps a compound keyed by id; Minecraft writes a list of id and lvl entries.
        CompoundTag list = new CompoundTag();
        enchantments.forEach((e, lvl) -> list.m_128405_(e.id(), lvl));
        stack.getOrCreateTag().m_128365_(key(stack), list);
    }

    private static String key(ItemStack stack) { return stack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments"; }
}
