// Stand-in for Minecraft's LootDataManager: the loot tables by id. Each chest table of the stand-in is a small
// table of three vanilla items; an unknown id gives the empty table.
package net.minecraft.world.level.storage.loot;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootDataManager() {
        Item[] loot = { Items.f_42413_, Items.f_42587_, Items.f_42451_, Items.f_42415_, Items.f_42616_, Items.f_42534_, Items.PAPER, Items.f_42398_ };
        Field[] ids = BuiltInLootTables.class.getFields();
        try {
            for (int i = 0; i < ids.length; i++)
                tables.put((ResourceLocation) ids[i].get(null), new LootTable(List.of(new ItemStack(loot[i % 8], 4),
                        new ItemStack(loot[(i + 1) % 8], 2), new ItemStack(loot[(i + 3) % 8], 1))));
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, new LootTable(List.of())); }
}
