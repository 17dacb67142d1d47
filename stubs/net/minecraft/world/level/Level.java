// Stand-in for Minecraft's Level: the blocks, block entities and tickers of one world, on the client or the server side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create("dimension", "overworld");
    public static final ResourceKey<Level> f_46429_ = ResourceKey.create("dimension", "the_nether");
    public static final ResourceKey<Level> f_46430_ = ResourceKey.create("dimension", "the_end");

    public final boolean f_46443_;
    private final RandomSource random;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    /** The stacks dropped into the world, in place of item entities. */
    public final List<ItemStack> dropped = new ArrayList<>();

    public Level(boolean clientSide, RandomSource random) { this.f_46443_ = clientSide; this.random = random; }

    public RandomSource m_213780_() { return random; }
    /** Only the build height, -64 to 319, is loaded. */
    public boolean m_46749_(BlockPos pos) { return pos.y() >= -64 && pos.y() < 320; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return m_7702_(pos); }

    /** Sets the state; the old block's entity is removed, a new block's made, and its ticker taken from the block, as the chunk does. */
    @SuppressWarnings("unchecked")
    public void setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            BlockEntity gone = blockEntities.remove(pos);
            if (gone != null) gone.m_7651_();
            tickers.remove(pos);
            if (state.getBlock() instanceof EntityBlock eb) {
                BlockEntity be = eb.m_142194_(pos, state);
                setBlockEntity(be);
                BlockEntityTicker<?> ticker = eb.m_142354_(this, state, be.getType());
                if (ticker != null) tickers.put(pos, (BlockEntityTicker<BlockEntity>) ticker);
            }
        }
        m_7260_(pos, old, state, flags);
    }
    public void setBlockEntity(BlockEntity be) { be.setLevel(this); blockEntities.put(be.m_58899_(), be); }

    /** Tells the clients of a block change; a client level has none to tell. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public void tick() {
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> e : new ArrayList<>(tickers.entrySet()))
            e.getValue().tick(this, e.getKey(), getBlockState(e.getKey()), blockEntities.get(e.getKey()));
    }
}
