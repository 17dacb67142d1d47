/*
 * Builds the container for the miner block. It holds two upgrade slots and a 27-slot output grid,
 * both backed by the block entity's item handler, followed by the player's 36 inventory slots, so
 * menu indices run 0–1, 2–28 and 29–64. Both constructors store the block entity and a level
 * access, then call addSlots, which places each slot at the pixel position MinerScreen repeats
 * when drawing its backdrop. quickMoveStack routes shift-clicks by those index ranges, and
 * stillValid closes the menu once the player walks away or the block changes.
 */
package com.example.dimm.world;

import com.example.dimm.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class MinerMenu extends AbstractContainerMenu {
    /**
     * Public so the screen can read energy, silk state and block position from it; on the client
     * it is whatever block entity sits at the received position.
     */
    public MinerBlockEntity miner;
    private final ContainerLevelAccess access;

    // Layout constants (match screen)
    private static final int SLOT = 18;
    private static final int PADDING = 12;
    private static final int GAP = 3;
    private static final int GRID_X = PADDING;
    private static final int GRID_Y = PADDING + 14 + 6; // below title + spacing
    private static final int VOID_COL_W = SLOT; // void bar width
    /**
     * Resolves to 192 (12 + 162 + 18): the right column sits after the nine grid columns and the
     * void bar column.
     */
    private static final int RIGHT_COL_X = PADDING + (9 * SLOT) + VOID_COL_W; // book/paper column
    private static final int RIGHT_COL_Y = GRID_Y; // Top aligned with grid
    private static final int BAR_W = 198;
    /**
     * Both this and MinerScreen's TOP_PANEL_OUTER_W come to 210, and the player inventory is
     * centred within 210 minus 12 in both files.
     */
    private static final int TOP_PANEL_W = BAR_W + 12;

    // client-side constructor (read block pos from buffer)
    public MinerMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        super(ModMenus.MINER_MENU.get(), id);
        // The code opening the menu must write the block position first, since it is the only
        // value read back here.
        BlockPos pos = buf.readBlockPos();
        this.miner = (MinerBlockEntity) inv.player.level().getBlockEntity(pos);
        this.access = ContainerLevelAccess.create(inv.player.level(), pos);
        addSlots(inv);
    }

    // server-side constructor (explicit miner instance)
    public MinerMenu(int id, Inventory inv, MinerBlockEntity miner, ContainerLevelAccess access) {
        super(ModMenus.MINER_MENU.get(), id);
        this.miner = miner;
        this.access = access;
        addSlots(inv);
    }

    /**
     * Slot creation order fixes the menu indices that quickMoveStack relies on, so reordering
     * these blocks would break shift-click routing. Each handler lookup throws
     * IllegalStateException if the block entity exposes no item handler.
     */
    private void addSlots(Inventory inv) {
        // 0: book (efficiency), 1: dimension filter
        addSlot(new SlotItemHandler(miner.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .orElseThrow(() -> new IllegalStateException("item handler missing")), 0, RIGHT_COL_X, RIGHT_COL_Y));
        addSlot(new SlotItemHandler(miner.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .orElseThrow(() -> new IllegalStateException("item handler missing")), 1,
                RIGHT_COL_X, RIGHT_COL_Y + SLOT));

        // output grid 9x3 => slot indices 2..28
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                // Handler slot and menu index coincide; row 1, column 4 gives 2 + 4 + 9 = 15.
                int idx = 2 + c + r * 9;
                addSlot(new SlotItemHandler(miner.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                        .orElseThrow(() -> new IllegalStateException("item handler missing")), idx,
                        GRID_X + c * SLOT, GRID_Y + r * SLOT));
            }
        }

        // Player inventory slots: 29..64
        // Must match screen layout: box panel + fixed gaps
        int barY = GRID_Y + (3 * SLOT) + 8; // pow bar + padding
        int bottomPanelTop = barY + 6 + 12; // panel inner top
        int idealSlotSpacing = SLOT + GAP;
        int innerBottomW = TOP_PANEL_W - 12;
        int neededW = (9 * idealSlotSpacing) - GAP;
        // With the constants, barY is 94, the inventory top is 112, and invLeftX is 12 + (198 −
        // 186) / 2 = 18; the max keeps the offset at zero if the rows were wider than the panel.
        int invLeftX = GRID_X + Math.max(0, (innerBottomW - neededW) / 2);
        // main inventory (3 rows) → slots 9..35
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                int x = invLeftX + c * idealSlotSpacing;
                int y = bottomPanelTop + r * idealSlotSpacing;
                // Inventory indices 9..35 become menu indices 29..55, stepping 21 pixels per slot,
                // so the rows sit at y 112, 133 and 154.
                addSlot(new Slot(inv, c + r * 9 + 9, x, y));
            }
        }
        // hotbar (1 row) → slots 0..8
        int hotbarY = bottomPanelTop + (3 * idealSlotSpacing) + 4;
        for (int c = 0; c < 9; c++) {
            int x = invLeftX + c * idealSlotSpacing;
            addSlot(new Slot(inv, c, x, hotbarY));
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // The library check passes only while the block at the stored position is still the
        // miner's block and the player stays within reach.
        return stillValid(access, player, this.miner.getBlockState().getBlock());
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack out = ItemStack.EMPTY;
        Slot s = this.slots.get(index);
        if (s != null && s.hasItem()) {
            ItemStack in = s.getItem();
            out = in.copy();
            // Output grid items go to player range 29..64 filled from the end, so the hotbar
            // (56..64) is tried before the main inventory.
            if (index >= 2 && index < 2 + 27) { // from machine to inventory
                if (!moveItemStackTo(in, 29, 29 + 36, true))
                    return ItemStack.EMPTY;
            } else if (index == 0 || index == 1) { // from upgrades to inventory
                // Upgrade items go to the player range in forward order, main inventory first.
                if (!moveItemStackTo(in, 29, 29 + 36, false))
                    return ItemStack.EMPTY;
            } else { // from inventory to upgrades/machine
                // Player items try the two upgrade slots first and fall through to the output
                // grid; each SlotItemHandler asks its handler whether the item is valid. Returning
                // EMPTY when nothing moved ends the caller's shift-click loop.
                if (!moveItemStackTo(in, 0, 2, false) && !moveItemStackTo(in, 2, 2 + 27, false))
                    return ItemStack.EMPTY;
            }
            // moveItemStackTo shrinks in directly, so the slot is cleared when all of it moved or
            // marked changed when part remains, while out keeps the pre-move copy.
            if (in.isEmpty())
                s.set(ItemStack.EMPTY);
            else
                s.setChanged();
        }
        return out;
    }
}
