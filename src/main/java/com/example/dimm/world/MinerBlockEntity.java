/*
 * Turns energy and time into items at one block position, run from serverTick on the server side.
 * The item in slot 1 picks one of three weighted block pools, and each working tick spends a
 * configured amount of energy and advances progress. When progress reaches a threshold taken from
 * config and the enchantment level on the slot 0 item, generateBlock picks a block and returns its
 * drop, its own item in silk mode, or the loot of a randomly chosen chest table. insertIntoOutputs
 * places the results into output slots 2 to 28, and whatever does not fit is dropped at the
 * machine. The inventory, energy, progress and silk flag are saved to NBT, sent to clients in
 * full, exposed as item and energy capabilities, and shown through MinerMenu.
 */
package com.example.dimm.world;

import com.example.dimm.config.MinerConfig;
import com.example.dimm.registry.ModBlockEntities;
import com.example.dimm.registry.ModItems;
import com.example.dimm.util.SimpleEnergyStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The item handler, energy storage, progress and silk flag are shared by the tick, the menu
 * getters and NBT save and load; tickCounter only throttles client updates.
 */
public class MinerBlockEntity extends BlockEntity implements MenuProvider {
    // Slots: 0=enchanted speed item, 1=filter, 2..28=27 outputs
    private final ItemStackHandler items = new ItemStackHandler(29) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            if (slot == 0) return stack.m_150930_(Items.f_42690_);
            if (slot == 1) return stack.m_150930_(ModItems.FILTER_OVERWORLD.get())
                    || stack.m_150930_(ModItems.FILTER_NETHER.get())
                    || stack.m_150930_(ModItems.FILTER_END.get());
            return true;
        }
        @Override
        public int getSlotLimit(int slot) {
            // Slots 0 and 1 hold a single item, because only one speed item and one filter are
            // read; output slots keep the handler's default limit.
            if (slot == 0 || slot == 1) return 1;
            return super.getSlotLimit(slot);
        }
    };

    /**
     * Capacity and both rate arguments come from MinerConfig suppliers, and the second and third
     * use the same MAX_RF_PER_TICK value.
     */
    private final SimpleEnergyStorage energy = new SimpleEnergyStorage(
            () -> MinerConfig.ENERGY_CAPACITY.get(),
            () -> MinerConfig.MAX_RF_PER_TICK.get(),
            () -> MinerConfig.MAX_RF_PER_TICK.get()
    );

    /**
     * Each wrapper hands out the same handler or storage every time, until invalidateCaps
     * invalidates it.
     */
    private final LazyOptional<ItemStackHandler> itemCap = LazyOptional.of(() -> items);
    private final LazyOptional<SimpleEnergyStorage> energyCap = LazyOptional.of(() -> energy);

    /**
     * Counts working ticks since the last generated block and is compared with the threshold from
     * getMaxProgress; it is saved, so progress survives reloads.
     */
    private int progress = 0;
    /**
     * When true, generateBlock returns one of pick's own item instead of going through
     * getBlockDrop. Chest-like picks roll loot in both modes.
     */
    private boolean silk = false;
    /**
     * Never saved; only its value modulo 20 is used, to send an update every twentieth tick while
     * the machine idles or works.
     */
    private int tickCounter = 0;

    public MinerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MINER.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, MinerBlockEntity be) {
        // Calls made on the client side return here, so energy, progress and inventory change only
        // on the server.
        if (!(level instanceof ServerLevel server)) return;
        be.tickCounter++;

        ItemStack filter = (be.items.getSlots() > 1) ? be.items.getStackInSlot(1) : ItemStack.f_41583_;
        // With no filter or no free output room, nothing is spent and progress holds still, so the
        // machine waits without losing energy.
        if (filter.m_41619_() || be.isOutputFull()) {
            // Idle machines still mark themselves changed and send a block update (flag 3) once
            // every 20 ticks, so open client views keep refreshing.
            if (be.tickCounter % 20 == 0) { be.m_6596_(); server.m_7260_(pos, state, state, 3); }
            return;
        }

        int cost = MinerConfig.BASE_RF_PER_TICK.get();
        // A cost of zero or less skips the energy check, and the machine then runs without power.
        if (cost > 0) {
            // The full per-tick cost must be stored; a partial amount is not drawn, and progress
            // does not advance on that tick.
            if (be.energy.getEnergyStored() < cost) {
                if (be.tickCounter % 20 == 0) { be.m_6596_(); server.m_7260_(pos, state, state, 3); }
                return;
            }
            // Energy is charged on every working tick, not per block. With a cost of 10 and a
            // 59-tick threshold, one block uses 590.
            be.energy.extractEnergy(cost, false);
        }

        int base = MinerConfig.TICKS_PER_BLOCK.get();
        // The configured multiplier is clamped to the range 1 to 20, so config alone can neither
        // slow the machine below base speed nor go past 20 times.
        double mult = Math.max(1.0, Math.min(20.0, MinerConfig.MINE_RATE_MULTIPLIER.get()));
        ItemStack book = be.items.getStackInSlot(0);
        if (!book.m_41619_() && book.m_150930_(Items.f_42690_)) {
            Map<Enchantment, Integer> ench = EnchantmentHelper.m_44831_(book);
            int eff = ench.getOrDefault(Enchantments.f_44984_, 0);
            // Each enchantment level multiplies the rate by 1.5. With base 200 and multiplier 1,
            // level 3 gives 3.375, and 200 / 3.375 = 59.26, which rounds to 59 ticks. This
            // computation matches getMaxProgress, and the two must stay the same.
            if (eff > 0) mult *= Math.pow(1.5, eff);
        }
        // The floor of 1 keeps the threshold positive, so even at the highest speeds at most one
        // block is made per tick.
        int effective = Math.max(1, (int)Math.round(base / mult));
        be.progress++;

        if (be.progress >= effective) {
            // Progress resets before generation, so a result that is empty (leaves or a failed
            // roll) still uses up the cycle and its energy.
            be.progress = 0;
            ItemStack generated = be.generateBlock(server);
            // An empty result means there is nothing to insert, as after a chest loot roll, which
            // places its own items.
            if (!generated.m_41619_()) {
                // What does not fit in the outputs is dropped at the machine instead of lost.
                Block.m_49840_(server, pos, be.insertIntoOutputs(generated));
            }
            // A block update is sent right after every produced block, not only on the 20-tick
            // schedule.
            be.m_6596_(); server.m_7260_(pos, state, state, 3);
        } else {
            if (be.tickCounter % 20 == 0) {
                be.m_6596_(); server.m_7260_(pos, state, state, 3);
            }
        }
    }

    /**
     * Reports full only when each of the 27 output slots holds a stack at the smaller of the slot
     * limit and the stack's own maximum. The first empty or partial slot returns false.
     */
    private boolean isOutputFull() {
        for (int i = 2; i < 29; i++) {
            ItemStack s = items.getStackInSlot(i);
            if (s.m_41619_()) return false;
            if (s.m_41613_() < Math.min(items.getSlotLimit(i), s.m_41741_())) return false;
        }
        return true;
    }

    /**
     * Works in two passes. It first tops up stacks that match the incoming one, then puts the
     * remainder into the first empty slot. It changes the given stack and the slot stacks in
     * place, and returns what could not be placed.
     */
    private ItemStack insertIntoOutputs(ItemStack stack) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        // try stacking
        for (int i = 2; i < 29; i++) {
            ItemStack s = items.getStackInSlot(i);
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) {
                // Room is capped by both the slot limit and the item's own stack limit; the
                // smaller one wins.
                int limit = Math.min(items.getSlotLimit(i), s.m_41741_());
                int space = limit - s.m_41613_();
                if (space > 0) {
                    // Example: a slot holds 60 of a 64-limit item and 10 arrive. move is 4, the
                    // slot reaches 64, and 6 go on to the next matching slot or to the empty-slot
                    // pass.
                    int move = Math.min(space, stack.m_41613_());
                    s.m_41769_(move);
                    stack.m_41774_(move);
                    if (stack.m_41619_()) return ItemStack.f_41583_;
                }
            }
        }
        // place in first empty
        for (int i = 2; i < 29; i++) {
            ItemStack s = items.getStackInSlot(i);
            if (s.m_41619_()) {
                // The whole remainder goes into this one slot, and the method returns without
                // trying later slots.
                items.setStackInSlot(i, stack);
                return ItemStack.f_41583_;
            }
        }
        // Only reached when every output slot was non-empty; the caller drops this remainder at
        // the machine.
        return stack; // leftover
    }

    private ItemStack generateBlock(ServerLevel server) {
        ItemStack filter = items.getStackInSlot(1);
        // The nether filter and the end filter select their own dimension keys. Any other stack
        // falls through to the third key and so to the overworld pool.
        ResourceKey<Level> dimension = filter.m_150930_(ModItems.FILTER_NETHER.get()) ? Level.f_46429_ :
                filter.m_150930_(ModItems.FILTER_END.get()) ? Level.f_46430_ : Level.f_46428_;

        List<WeightedEntry> pool = getWeightedPool(dimension);
        // A pool can only be empty if pruneInvalid removed every entry; then nothing is produced
        // for this cycle.
        if (pool.isEmpty()) return ItemStack.f_41583_;

        Block pick = pickWeighted(server.m_213780_(), pool);

        // If chest-like, roll chest loot instead of the block item
        if (pick == Blocks.f_50087_ || pick == Blocks.f_50618_ || pick == Blocks.f_50325_) {
            // These three picks do not yield the block. One of the 24 listed tables is rolled at
            // the machine's position.
            List<ResourceLocation> chestTables = Arrays.asList(
                    BuiltInLootTables.f_78742_,
                    BuiltInLootTables.f_78759_,
                    BuiltInLootTables.f_78763_,
                    BuiltInLootTables.f_78762_,
                    BuiltInLootTables.f_78761_,
                    BuiltInLootTables.f_78764_,
                    BuiltInLootTables.f_78686_,
                    BuiltInLootTables.f_78687_,
                    BuiltInLootTables.f_78689_,
                    BuiltInLootTables.f_78693_,
                    BuiltInLootTables.f_78694_,
                    BuiltInLootTables.f_78695_,
                    BuiltInLootTables.f_78696_,
                    BuiltInLootTables.f_78691_,
                    BuiltInLootTables.f_78690_,
                    BuiltInLootTables.f_78692_,
                    BuiltInLootTables.f_78760_,
                    BuiltInLootTables.f_78699_,
                    BuiltInLootTables.f_78700_,
                    BuiltInLootTables.f_78698_,
                    BuiltInLootTables.f_78697_,
                    BuiltInLootTables.f_78741_,
                    BuiltInLootTables.f_230877_,
                    BuiltInLootTables.f_230876_
                );
            // One table is chosen at random from the 24 listed. All of its loot goes straight into
            // the outputs, or is dropped at the machine where it does not fit, and an empty stack is
            // returned so the caller inserts nothing more.
            ResourceLocation tableId = chestTables.get(server.m_213780_().m_188503_(chestTables.size()));
            // The table is looked up through the server by the chosen id, and the loot parameters
            // carry the machine's position.
            LootTable table = server.m_7654_().m_278653_().m_278676_(tableId);
            var params = new LootParams.Builder(server)
                    .m_287286_(LootContextParams.f_81460_, this.m_58899_().m_252807_())
                    .m_287235_(LootContextParamSets.f_81411_);
            // Each loot stack is copied before insertIntoOutputs, because insertion changes the
            // stack it is given; any overflow is dropped at the machine.
            for (ItemStack loot : table.m_287195_(params)) {
                // try to place into outputs
                Block.m_49840_(server, this.m_58899_(), insertIntoOutputs(loot.m_41777_()));
            }
            return ItemStack.f_41583_;
        }

        // Silk mode applies only to picks that are not chest-like, because chest-like picks have
        // already returned.
        if (silk) {
            return new ItemStack(pick.m_5456_(), 1);
        } else {
            return getBlockDrop(pick, server);
        }
    }
    
    /**
     * Checks a fixed set of blocks in order and returns the item and count tied to each. Counts
     * are fixed or random, and some rolls return an empty stack. Any block not listed returns one
     * of its own item.
     */
    private ItemStack getBlockDrop(Block block, ServerLevel server) {
        // Handle special drops
        if (block == Blocks.f_49997_ || block == Blocks.f_152469_) {
            return new ItemStack(Items.f_42413_, 1);
        }
        if (block == Blocks.f_49996_ || block == Blocks.f_152468_) {
            return new ItemStack(Items.f_151050_, 1);
        }
        if (block == Blocks.f_152505_ || block == Blocks.f_152506_) {
            return new ItemStack(Items.f_151051_, 1);
        }
        if (block == Blocks.f_49995_ || block == Blocks.f_152467_) {
            return new ItemStack(Items.f_151053_, 1);
        }
        if (block == Blocks.f_49998_) {
            // The count is 2 plus a random roll with bound 5, so this block can give several items
            // from a single cycle.
            return new ItemStack(Items.f_42587_, 2 + server.m_213780_().m_188503_(5));
        }
        if (block == Blocks.f_50173_ || block == Blocks.f_152473_) {
            return new ItemStack(Items.f_42451_, 1);
        }
        if (block == Blocks.f_50089_ || block == Blocks.f_152474_) {
            return new ItemStack(Items.f_42415_, 1);
        }
        if (block == Blocks.f_50264_ || block == Blocks.f_152479_) {
            return new ItemStack(Items.f_42616_, 1);
        }
        if (block == Blocks.f_50059_ || block == Blocks.f_152472_) {
            return new ItemStack(Items.f_42534_, 1 + server.m_213780_().m_188503_(2));
        }
        if (block == Blocks.f_50331_) {
            return new ItemStack(Items.f_42692_, 1);
        }
        if (block == Blocks.f_49994_) {
            // A float roll below 0.1 gives the first item; every other roll gives the second.
            return server.m_213780_().m_188501_() < 0.1f ? new ItemStack(Items.f_42484_, 1) : new ItemStack(Items.f_41832_, 1);
        }
        if (block instanceof LeavesBlock) {
            // A single roll decides between sapling, second item and nothing. Below 0.05 goes to
            // getSaplingForLeaves, 0.05 up to below 0.07 gives the other item, and the remaining
            // rolls return empty.
            float r = server.m_213780_().m_188501_();
            if (r < 0.05f) {
                return getSaplingForLeaves(block);
            } else if (r < 0.07f) {
                return new ItemStack(Items.f_42398_, 1 + server.m_213780_().m_188503_(2));
            }
            // An empty result reaches serverTick, which inserts nothing, but the cycle's energy
            // and progress are still spent.
            return ItemStack.f_41583_;
        }
        if (block == Blocks.f_50034_ || block == Blocks.f_50359_) {
            // Only a roll below 0.125 yields the item; other rolls return an empty stack.
            return server.m_213780_().m_188501_() < 0.125f ? new ItemStack(Items.f_42404_, 1) : ItemStack.f_41583_;
        }
        // Default: return the block item
        return new ItemStack(block.m_5456_(), 1);
    }
    
    /**
     * Maps ten specific leaf blocks to one item each. Leaves not listed here, such as ones from
     * other mods, return an empty stack even when the roll succeeded.
     */
    private ItemStack getSaplingForLeaves(Block leaves) {
        if (leaves == Blocks.f_50050_) return new ItemStack(Items.f_42799_);
        if (leaves == Blocks.f_50051_) return new ItemStack(Items.f_42800_);
        if (leaves == Blocks.f_50052_) return new ItemStack(Items.f_42801_);
        if (leaves == Blocks.f_50053_) return new ItemStack(Items.f_41826_);
        if (leaves == Blocks.f_50054_) return new ItemStack(Items.f_41827_);
        if (leaves == Blocks.f_50055_) return new ItemStack(Items.f_41828_);
        if (leaves == Blocks.f_220838_) return new ItemStack(Items.f_220175_);
        if (leaves == Blocks.f_271115_) return new ItemStack(Items.f_271375_);
        if (leaves == Blocks.f_152470_) return new ItemStack(Items.f_151012_);
        if (leaves == Blocks.f_152471_) return new ItemStack(Items.f_151013_);
        return ItemStack.f_41583_;
    }

    // Weighted helpers
    private static class WeightedEntry { final Block block; final int weight; WeightedEntry(Block b, int w){this.block=b; this.weight=w;} }
    /**
     * Picks from a cumulative sum in which negative weights count as zero. Example: weights 40, 30
     * and 10 give a total of 80. A roll of 55 passes 40 and lands under 70, so the second entry is
     * chosen. Duplicate blocks add up their weights.
     */
    private Block pickWeighted(RandomSource r, List<WeightedEntry> entries) {
        int total = 0;
        for (WeightedEntry e : entries) total += Math.max(0, e.weight);
        // With no positive weight at all, a fixed fallback block is returned and no roll is made.
        if (total <= 0) return Blocks.f_50069_;
        int roll = r.m_188503_(total);
        int acc = 0;
        for (WeightedEntry e : entries) {
            acc += Math.max(0, e.weight);
            if (roll < acc) return e.block;
        }
        return entries.get(entries.size()-1).block;
    }
    /**
     * Scans every block in the Forge registry and adds each one whose default state carries the
     * tag, all at the same weight. The pools are rebuilt for every generated block, so this scan
     * runs each time.
     */
    private void addByTagWeighted(TagKey<Block> tag, List<WeightedEntry> out, int weight) {
        for (Block b : ForgeRegistries.BLOCKS) {
            if (b.m_49966_().m_204336_(tag)) out.add(new WeightedEntry(b, weight));
        }
    }

    /**
     * The nether and end keys have their own pools; any other key, including the overworld default
     * from generateBlock, gets the overworld pool.
     */
    private List<WeightedEntry> getWeightedPool(ResourceKey<Level> dim) {
        if (dim == Level.f_46429_) return getNetherWeighted();
        if (dim == Level.f_46430_) return getEndWeighted();
        return getOverworldWeighted();
    }

    /**
     * Builds a new list on each call. Tag entries add one entry per tagged block, so the pool
     * total, and each fixed block's share, changes with how many blocks the registry puts under
     * those tags.
     */
    private List<WeightedEntry> getOverworldWeighted() {
        List<WeightedEntry> list = new ArrayList<>();
        // Common fillers
        list.add(new WeightedEntry(Blocks.f_50069_, 40));
        list.add(new WeightedEntry(Blocks.f_50652_, 30));
        list.add(new WeightedEntry(Blocks.f_152550_, 10));
        list.add(new WeightedEntry(Blocks.f_152496_, 10));
        list.add(new WeightedEntry(Blocks.f_50493_, 30));
        list.add(new WeightedEntry(Blocks.f_50546_, 8));
        list.add(new WeightedEntry(Blocks.f_49994_, 20));
        list.add(new WeightedEntry(Blocks.f_49992_, 20));
        list.add(new WeightedEntry(Blocks.f_49993_, 4));
        list.add(new WeightedEntry(Blocks.f_50129_, 5));
        list.add(new WeightedEntry(Blocks.f_152497_, 3));
        list.add(new WeightedEntry(Blocks.f_152537_, 3));
        list.add(new WeightedEntry(Blocks.f_50334_, 8));
        list.add(new WeightedEntry(Blocks.f_50228_, 8));
        list.add(new WeightedEntry(Blocks.f_50122_, 8));
        // Tag-based entries
        addByTagWeighted(BlockTags.f_13061_, list, 6);
        // A block already added above that also carries one of these tags is listed twice, and its
        // chances grow by the extra weight.
        addByTagWeighted(BlockTags.f_144274_, list, 6);
        addByTagWeighted(Tags.Blocks.ORES_IN_GROUND_STONE, list, 2);
        addByTagWeighted(Tags.Blocks.ORES_IN_GROUND_DEEPSLATE, list, 2);
        // Blocks with special drops (rare)
        list.add(new WeightedEntry(Blocks.f_49997_, 3));
        // These entries, with the block listed above this line, match the special cases in
        // getBlockDrop, so picking them yields items rather than the block unless silk is on.
        list.add(new WeightedEntry(Blocks.f_152469_, 3));
        list.add(new WeightedEntry(Blocks.f_49996_, 2));
        list.add(new WeightedEntry(Blocks.f_152468_, 2));
        list.add(new WeightedEntry(Blocks.f_152505_, 2));
        list.add(new WeightedEntry(Blocks.f_152506_, 2));
        list.add(new WeightedEntry(Blocks.f_49995_, 1));
        list.add(new WeightedEntry(Blocks.f_152467_, 1));
        list.add(new WeightedEntry(Blocks.f_50173_, 1));
        list.add(new WeightedEntry(Blocks.f_152473_, 1));
        list.add(new WeightedEntry(Blocks.f_50059_, 1));
        list.add(new WeightedEntry(Blocks.f_152472_, 1));
        list.add(new WeightedEntry(Blocks.f_50089_, 1));
        list.add(new WeightedEntry(Blocks.f_152474_, 1));
        list.add(new WeightedEntry(Blocks.f_50264_, 1));
        list.add(new WeightedEntry(Blocks.f_152479_, 1));
        // Containers (rare)
        list.add(new WeightedEntry(Blocks.f_50087_, 1));
        // These three entries, with the block listed above this line, are the chest-like blocks
        // that generateBlock turns into a loot roll, in every pool.
        list.add(new WeightedEntry(Blocks.f_50618_, 1));
        list.add(new WeightedEntry(Blocks.f_50325_, 1));
        pruneInvalid(list);
        return list;
    }

    /**
     * Same structure as the overworld pool, with one tag-based ore group and the three chest-like
     * entries at the end.
     */
    private List<WeightedEntry> getNetherWeighted() {
        List<WeightedEntry> list = new ArrayList<>();
        list.add(new WeightedEntry(Blocks.f_50134_, 50));
        list.add(new WeightedEntry(Blocks.f_50137_, 8));
        list.add(new WeightedEntry(Blocks.f_50730_, 8));
        list.add(new WeightedEntry(Blocks.f_50135_, 8));
        list.add(new WeightedEntry(Blocks.f_50136_, 6));
        list.add(new WeightedEntry(Blocks.f_49994_, 6));
        list.add(new WeightedEntry(Blocks.f_50450_, 5));
        list.add(new WeightedEntry(Blocks.f_50141_, 3));
        addByTagWeighted(Tags.Blocks.ORES_IN_GROUND_NETHERRACK, list, 2);
        list.add(new WeightedEntry(Blocks.f_50331_, 3));
        list.add(new WeightedEntry(Blocks.f_49998_, 2));
        list.add(new WeightedEntry(Blocks.f_50722_, 1));
        list.add(new WeightedEntry(Blocks.f_50699_, 4));
        list.add(new WeightedEntry(Blocks.f_50690_, 4));
        // Containers (rare)
        list.add(new WeightedEntry(Blocks.f_50087_, 1));
        list.add(new WeightedEntry(Blocks.f_50618_, 1));
        list.add(new WeightedEntry(Blocks.f_50325_, 1));
        pruneInvalid(list);
        return list;
    }

    private List<WeightedEntry> getEndWeighted() {
        List<WeightedEntry> list = new ArrayList<>();
        list.add(new WeightedEntry(Blocks.f_50259_, 55));
        list.add(new WeightedEntry(Blocks.f_50080_, 6));
        list.add(new WeightedEntry(Blocks.f_50490_, 4));
        list.add(new WeightedEntry(Blocks.f_50491_, 3));
        // The tag key is built by hand from the forge namespace and path. If no registered block
        // carries it, the scan below adds nothing and the pool keeps only the fixed entries.
        TagKey<Block> ORES_IN_GROUND_END_STONE = TagKey.m_203882_(
            ForgeRegistries.BLOCKS.getRegistryKey(),
            new ResourceLocation("forge", "ores_in_ground/end_stone")
        );
        addByTagWeighted(ORES_IN_GROUND_END_STONE, list, 2);
        // Containers (rare)
        list.add(new WeightedEntry(Blocks.f_50087_, 1));
        list.add(new WeightedEntry(Blocks.f_50618_, 1));
        list.add(new WeightedEntry(Blocks.f_50325_, 1));
        pruneInvalid(list);
        return list;
    }

    // Remove entries that cannot be produced
    private void pruneInvalid(List<WeightedEntry> list) {
        // Runs after every add, so tag members are filtered too. It drops five specific blocks,
        // any entry with zero or negative weight, and any block whose item equals Items.f_41852_.
        list.removeIf(e -> e.block == Blocks.f_50016_ || e.block == Blocks.f_50627_ || e.block == Blocks.f_50626_ || e.block == Blocks.f_50375_ || e.block == Blocks.f_50454_ || e.weight <= 0 || e.block.m_5456_() == Items.f_41852_);
    }

    public boolean isSilk() { return silk; }
    /**
     * The block update is sent only when a level is present and the check on f_58857_.f_46443_
     * allows it, so open screens see the new mode.
     */
    public void toggleSilk() { silk = !silk; m_6596_(); if (f_58857_ != null && !f_58857_.f_46443_) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3); }

    public int getEnergyStored() { return energy.getEnergyStored(); }
    public int getMaxEnergyStored() { return energy.getMaxEnergyStored(); }
    public int getProgress() { return progress; }
    /**
     * Repeats serverTick's threshold calculation so the menu can show progress against the same
     * limit; if one changes, the other must too.
     */
    public int getMaxProgress() {
        int base = MinerConfig.TICKS_PER_BLOCK.get();
        double mult = Math.max(1.0, Math.min(20.0, MinerConfig.MINE_RATE_MULTIPLIER.get()));
        ItemStack book = items.getStackInSlot(0);
        if (!book.m_41619_() && book.m_150930_(Items.f_42690_)) {
            Map<Enchantment, Integer> ench = EnchantmentHelper.m_44831_(book);
            int eff = ench.getOrDefault(Enchantments.f_44984_, 0);
            if (eff > 0) mult *= Math.pow(1.5, eff);
        }
        return Math.max(1, (int)Math.round(base / mult));
    }

    @Override
    public Component m_5446_() { return Component.m_237115_("container.dimm.dimensional_miner"); }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu gets this block entity directly, along with level access bound to this
        // position.
        return new MinerMenu(id, inv, this, ContainerLevelAccess.m_39289_(f_58857_, f_58858_));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("items", items.serializeNBT());
        tag.m_128365_("energy", energy.serializeNBT());
        tag.m_128405_("progress", progress);
        tag.m_128379_("silk", silk);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("items"));
        energy.deserializeNBT(tag.m_128469_("energy"));
        progress = tag.m_128451_("progress");
        silk = tag.m_128471_("silk");
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
    @Override
    public CompoundTag m_5995_() { CompoundTag t = new CompoundTag(); m_183515_(t); return t; }
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) { CompoundTag tag = pkt.m_131708_(); if (tag != null) m_142466_(tag); }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The same handler and storage are returned for every side, including a null side; any
        // side may insert into or extract from any slot.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return itemCap.cast();
        if (cap == ForgeCapabilities.ENERGY) return energyCap.cast();
        return super.getCapability(cap, side);
    }

    // Called when the machine is removed or unloaded, so that neighbours holding these drop them.
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        itemCap.invalidate();
        energyCap.invalidate();
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
