// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod names, registered as minecraft:<field> with a
// block item of the same name (none for the air-like ones), and the members of the ore and filler tags.
package net.minecraft.world.level.block;

import java.lang.reflect.Field;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = block(), f_50627_ = block(), f_50626_ = block(), f_50375_ = block(), f_50454_ = block(),
            f_50069_ = block(), f_50652_ = block(), f_152550_ = block(), f_152496_ = block(), f_50493_ = block(), f_50546_ = block(),
            f_49994_ = block(), f_49992_ = block(), f_49993_ = block(), f_50129_ = block(), f_152497_ = block(), f_152537_ = block(),
            f_50334_ = block(), f_50228_ = block(), f_50122_ = block(), f_50034_ = block(), f_50359_ = block(),
            f_49997_ = block(), f_152469_ = block(), f_49996_ = block(), f_152468_ = block(), f_152505_ = block(), f_152506_ = block(),
            f_49995_ = block(), f_152467_ = block(), f_50173_ = block(), f_152473_ = block(), f_50059_ = block(), f_152472_ = block(),
            f_50089_ = block(), f_152474_ = block(), f_50264_ = block(), f_152479_ = block(), f_50087_ = block(), f_50618_ = block(),
            f_50325_ = block(), f_50134_ = block(), f_50137_ = block(), f_50730_ = block(), f_50135_ = block(), f_50136_ = block(),
            f_50450_ = block(), f_50141_ = block(), f_50331_ = block(), f_49998_ = block(), f_50722_ = block(), f_50699_ = block(),
            f_50690_ = block(), f_50259_ = block(), f_50080_ = block(), f_50490_ = block(), f_50491_ = block(),
            f_50050_ = leaves(), f_50051_ = leaves(), f_50052_ = leaves(), f_50053_ = leaves(), f_50054_ = leaves(),
            f_50055_ = leaves(), f_220838_ = leaves(), f_271115_ = leaves(), f_152470_ = leaves(), f_152471_ = leaves();

    private static Block block() { return new Block(BlockBehaviour.Properties.m_284310_()); }
    /**
     * Unlike Minecraft's leaves, these have no distance, persistent or waterlogged state
     * properties, so their states hold no values.
     */
    private static Block leaves() { return new LeavesBlock(BlockBehaviour.Properties.m_284310_()); }

    @SafeVarargs
    private static void tag(TagKey<Block> tag, Block... blocks) { for (Block b : blocks) b.tags.add(tag); }

    static {
        try {
            for (Field f : Blocks.class.getFields()) {
                Block block = (Block) f.get(null);
                ForgeRegistries.BLOCKS.register(new ResourceLocation(f.getName()), block);
                if (block != f_50016_ && block != f_50627_ && block != f_50626_)
                    ForgeRegistries.ITEMS.register(new ResourceLocation(f.getName()), new BlockItem(block, new Item.Properties()));
            }
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        // Tags here are fixed once when the class loads, while Minecraft binds block tags from
        // data packs when the world's data loads, so a data pack can change them.
        tag(BlockTags.f_13061_, f_50069_, f_50122_, f_50228_, f_50334_);
        tag(BlockTags.f_144274_, f_152550_, f_152496_);
        tag(Tags.Blocks.ORES_IN_GROUND_STONE, f_49997_, f_49996_, f_152505_, f_49995_, f_50173_, f_50089_, f_50264_, f_50059_);
        tag(Tags.Blocks.ORES_IN_GROUND_DEEPSLATE, f_152469_, f_152468_, f_152506_, f_152467_, f_152473_, f_152474_, f_152479_, f_152472_);
        tag(Tags.Blocks.ORES_IN_GROUND_NETHERRACK, f_50331_, f_49998_);
    }
}
