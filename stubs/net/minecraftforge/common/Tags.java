// Stand-in for Forge's Tags.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> ORES_IN_GROUND_STONE = create("stone");
        public static final TagKey<Block> ORES_IN_GROUND_DEEPSLATE = create("deepslate");
        public static final TagKey<Block> ORES_IN_GROUND_NETHERRACK = create("netherrack");

        private static TagKey<Block> create(String ground) {
            return TagKey.m_203882_(ForgeRegistries.BLOCKS.getRegistryKey(), new ResourceLocation("forge", "ores_in_ground/" + ground));
        }
    }
}
