// Stand-in for Minecraft's LootTable: draws two to four entries, each with one to its most items.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<ItemStack> entries;

    public LootTable(List<ItemStack> entries) { this.entries = entries; }

    public List<ItemStack> m_287195_(LootParams params) {
        List<ItemStack> loot = new ArrayList<>();
        if (entries.isEmpty()) return loot;
        RandomSource random = params.level.m_213780_();
        for (int rolls = 2 + random.m_188503_(3); rolls > 0; rolls--) {
            ItemStack entry = entries.get(random.m_188503_(entries.size()));
            loot.add(entry.m_255036_(1 + random.m_188503_(entry.m_41613_())));
        }
        return loot;
    }
}
