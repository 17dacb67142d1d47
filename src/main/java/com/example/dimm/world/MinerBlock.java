/*
 * Defines the miner block: it carries a powered flag that starts false, renders as a normal model,
 * and creates a MinerBlockEntity. On the server, right-clicking with a filter item while slot 0 of
 * the entity's item handler is empty moves one filter in. Otherwise the server opens the miner's
 * menu for that position. A ticker is handed out only on the server and only for the miner type,
 * and it drives MinerBlockEntity.serverTick.
 */
package com.example.dimm.world;

import com.example.dimm.registry.ModBlockEntities;
import com.example.dimm.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkHooks;

public class MinerBlock extends Block implements EntityBlock {
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");
    /**
     * The default state sets POWERED to false. This works only because the builder method below
     * declares the property.
     */
    public MinerBlock(BlockBehaviour.Properties props) { super(props); this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, Boolean.FALSE)); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(POWERED); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity be = level.m_7702_(pos);
        // If there is no block entity here, or it is not a miner, the result passes and other
        // handling runs.
        if (!(be instanceof MinerBlockEntity miner)) return InteractionResult.PASS;

        ItemStack held = player.m_21120_(hand);
        // Filter insertion happens only on the server with something in hand. The client, an empty
        // hand, or any other item falls through to the menu logic below.
        if (!held.m_41619_() && !level.f_46443_) {
            IItemHandler h = miner.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
            if (h != null) {
                // Only a filter item goes into the empty filter slot; anything else opens the menu
                if ((held.m_150930_(ModItems.FILTER_OVERWORLD.get())
                        || held.m_150930_(ModItems.FILTER_NETHER.get())
                        || held.m_150930_(ModItems.FILTER_END.get()))
                        && h.getStackInSlot(0).m_41619_()) {
                    // One item is inserted into the handler, and only if nothing comes back is one
                    // taken from the hand. A partial or failed insert leaves the hand alone and
                    // opens the menu instead.
                    ItemStack rem = ItemHandlerHelper.insertItem(h, held.m_255036_(1), false);
                    if (rem.m_41619_()) {
                        held.m_41774_(1);
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }

        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            // The miner entity acts as the menu provider, and pos is written into the opening data
            // for MinerMenu's constructor to read.
            NetworkHooks.openScreen(sp, miner, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new MinerBlockEntity(pos, state); }
    @Override public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned on the client, so the miner's tick logic runs only on the server.
        if (level.f_46443_) return null;
        // The type check above guarantees the cast to MinerBlockEntity holds.
        if (type == ModBlockEntities.MINER.get()) return (lvl, pos, st, be) -> MinerBlockEntity.serverTick(lvl, pos, st, (MinerBlockEntity) be);
        return null;
    }
}
