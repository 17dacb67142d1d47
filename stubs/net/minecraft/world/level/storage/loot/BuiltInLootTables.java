// Stand-in for Minecraft's BuiltInLootTables: the ids of the chest loot tables, named minecraft:<field>.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78742_ = id("f_78742_"), f_78759_ = id("f_78759_"), f_78763_ = id("f_78763_"),
            f_78762_ = id("f_78762_"), f_78761_ = id("f_78761_"), f_78764_ = id("f_78764_"), f_78686_ = id("f_78686_"),
            f_78687_ = id("f_78687_"), f_78689_ = id("f_78689_"), f_78693_ = id("f_78693_"), f_78694_ = id("f_78694_"),
            f_78695_ = id("f_78695_"), f_78696_ = id("f_78696_"), f_78691_ = id("f_78691_"), f_78690_ = id("f_78690_"),
            f_78692_ = id("f_78692_"), f_78760_ = id("f_78760_"), f_78699_ = id("f_78699_"), f_78700_ = id("f_78700_"),
            f_78698_ = id("f_78698_"), f_78697_ = id("f_78697_"), f_78741_ = id("f_78741_"), f_230877_ = id("f_230877_"),
            f_230876_ = id("f_230876_");

    /**
     * These ids are not Minecraft's own loot table ids.
     */
    private static ResourceLocation id(String name) { return new ResourceLocation(name); }
}
