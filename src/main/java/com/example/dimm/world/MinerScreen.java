/*
 * Draws the miner's window entirely from filled rectangles rather than a texture, repeating the
 * slot positions MinerMenu assigns so items land inside the drawn squares. The constructor sizes
 * the window and places the labels. init adds a blank button that sends a toggle packet carrying
 * the miner's position. renderBg paints panels, slot frames, the energy bar and ghost icons for
 * empty upgrade slots; render then draws the silk state icon over the button and the hover
 * tooltips, reading energy and silk state each frame from the client-side block entity held by the
 * menu.
 */
package com.example.dimm.world;

import com.example.dimm.net.MinerToggleC2SPacket;
import com.example.dimm.net.Network;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MinerScreen extends AbstractContainerScreen<MinerMenu> {
    private static final int SLOT = 18;
    private static final int PADDING = 12;
    private static final int GAP = 3;
    private static final int GRID_X = PADDING;
    /**
     * Hardcoded 32 equals MinerMenu's PADDING + 14 + 6.
     */
    private static final int GRID_Y = 32;
    private static final int VOID_COL_W = SLOT;
    /**
     * Resolves to 192, the same right-column x as the menu; the book slot, paper slot and toggle
     * button stack here at y 32, 50 and 68.
     */
    private static final int RIGHT_COL_X = PADDING + (9 * SLOT) + VOID_COL_W;
    private static final int RIGHT_COL_Y = GRID_Y; // Top aligned with grid

    /**
     * 162 + 18 + 18 + 12 = 210: grid, void column, right column and 6 pixels of margin on each
     * side, matching MinerMenu's TOP_PANEL_W.
     */
    private static final int TOP_PANEL_OUTER_W = (9 * SLOT) + VOID_COL_W + SLOT + (PADDING - 6) * 2;

    private Button silkToggle;

    public MinerScreen(MinerMenu menu, Inventory inv, Component title) {
        // The title argument is ignored and replaced by a fixed literal.
        super(menu, inv, Component.literal("Dimensional Miner"));

        // Width: panel plus side padding
        int contentW = (GRID_X * 2) + TOP_PANEL_OUTER_W;

        int idealSlotSpacing = SLOT + GAP;
        int innerBottomW = TOP_PANEL_OUTER_W - 12;
        int neededW = (9 * idealSlotSpacing) - GAP;
        // Same centring as the menu: (198 − 186) / 2 = 6, so inventory slots start 18 pixels from
        // the window's left edge.
        int invLeftOffset = Math.max(0, (innerBottomW - neededW) / 2);

        // Height: top section plus bottom inventory panel plus padding
        int bottomRowsH = idealSlotSpacing * 3;
        int bottomBlockH = bottomRowsH + 24 + 18 + 4- 3;
        // Gives 63 + 24 + 18 + 4 − 3 = 106 for the bottom block and 112 + 106 + 12 = 230 overall,
        // where 112 is the y at which MinerMenu starts the inventory rows; the width is 24 + 210 =
        // 234.
        int contentH = 112 + bottomBlockH + 12;

        this.imageWidth = contentW;
        this.imageHeight = contentH;
        this.titleLabelX = GRID_X;
        this.titleLabelY = 13;
        this.inventoryLabelX = GRID_X + invLeftOffset;
        // Evaluates to 102, ten pixels above the first inventory row at 112 and inside the bottom
        // panel that starts at 100.
        this.inventoryLabelY = GRID_Y + (3 * SLOT) + 8 + 6 + 12 - 10;
    }

    @Override
    protected void init() {
        super.init();
        // leftPos and topPos are only known after super.init, so the button is built here; its
        // empty label leaves room for the icon render draws over it. The packet carries only the
        // miner's block position.
        silkToggle = Button.builder(Component.empty(), b -> Network.CHANNEL.sendToServer(
                new MinerToggleC2SPacket(this.menu.miner.getBlockPos())))
                .pos(this.leftPos + RIGHT_COL_X, this.topPos + RIGHT_COL_Y + SLOT * 2)
                .size(SLOT, SLOT).build();
        this.addRenderableWidget(silkToggle);
    }

    @Override
    protected void renderLabels(GuiGraphics gg, int mouseX, int mouseY) {
        // Replaces the default labels with white text drawn without a shadow at the positions set
        // in the constructor.
        gg.drawString(this.font, this.title, this.titleLabelX, this.titleLabelY, 0xFFFFFF, false);
        gg.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0xFFFFFF, false);
    }

    @Override
    protected void renderBg(GuiGraphics gg, float partialTicks, int mouseX, int mouseY) {
        int x0 = this.leftPos;
        int y0 = this.topPos;
        int x1 = this.leftPos + this.imageWidth;
        int y1 = this.topPos + this.imageHeight;

        // A one-pixel translucent dark border with an opaque fill inside it covers the whole 234
        // by 230 window.
        gg.fill(x0, y0, x1, y1, 0xAA0E0E0E);
        gg.fill(x0 + 1, y0 + 1, x1 - 1, y1 - 1, 0xFF1E1E1E);

        // Top Box Panel
        final int slotsW = (9 * SLOT);
        final int slotsH = (3 * SLOT);
        // The panel starts 6 pixels left of the grid and 12 above it (leftPos + 6, topPos + 20)
        // and is 210 by 78.
        final int px0 = this.leftPos + GRID_X - 6;
        final int py0 = this.topPos + GRID_Y - 12;
        final int pw = TOP_PANEL_OUTER_W;
        final int ph = slotsH + 24;
        gg.fill(px0, py0, px0 + pw, py0 + ph, 0xFF2A2A2A);
        gg.fill(px0 + 1, py0 + 1, px0 + pw - 1, py0 + ph - 1, 0xFF3A3A3A);

        // top grid
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                int sx = this.leftPos + GRID_X + c * SLOT;
                int sy = this.topPos + GRID_Y + r * SLOT;
                // Each frame is an 18-pixel black square with a 16-pixel grey centre, matching the
                // 16 by 16 item area at the slot's x and y.
                gg.fill(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF000000);
                gg.fill(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
            }
        }
        // void bar
        int vx = this.leftPos + GRID_X + slotsW;
        int vy = this.topPos + GRID_Y;
        gg.fill(vx, vy, vx + VOID_COL_W, vy + slotsH, 0x00000000);

        // slots right column
        int rx = this.leftPos + RIGHT_COL_X;
        int ry = this.topPos + RIGHT_COL_Y;
        // Three frames: book slot, filter slot, and a third behind the toggle button at y 68.
        for (int i = 0; i < 3; i++) {
            int sy = ry + i * SLOT;
            gg.fill(rx - 1, sy - 1, rx + 17, sy + 17, 0xFF000000);
            gg.fill(rx, sy, rx + 16, sy + 16, 0xFF8B8B8B);
        }

        // bottom energy bar (inside panel, below the grid)
        int barInnerLeft = px0 + 6;
        int barInnerRight = px0 + pw - 6;
        // The inner edges are leftPos + 12 and leftPos + 210, so barW is 198, the width the hover
        // check in render hard-codes.
        int barW = barInnerRight - barInnerLeft;
        int barX = barInnerLeft;
        int barY = this.topPos + GRID_Y + (3 * SLOT) + 8;

        int energy = this.menu.miner.getEnergyStored();
        int max = Math.max(1, this.menu.miner.getMaxEnergyStored());
        // max is clamped to 1 so a zero capacity still yields a finite ratio; 5000 of 10000 FE
        // fills round(0.5 × 198) = 99 pixels, and the red overlay is skipped when nothing is
        // filled.
        int filled = (int) Math.round((double) energy / max * barW);
        gg.fill(barX, barY, barX + barW, barY + 6, 0xFF2A2A2A);
        if (filled > 0) {
            gg.fill(barX, barY, barX + filled, barY + 6, 0xFFB00000);
        }

        // bottom inventory backdrop (separate box panel)
        int innerBottomW = TOP_PANEL_OUTER_W - 12;
        int idealSlotSpacing = SLOT + GAP;
        int neededW = (9 * idealSlotSpacing) - GAP;
        // Recomputes the menu's inventory placement: invLeftX is leftPos + 18 and invTopY is
        // topPos + 112, so these frames line up with menu slots 29..64.
        int invLeftX = this.leftPos + GRID_X + Math.max(0, (innerBottomW - neededW) / 2);
        int invTopY = barY + 6 + 12;
        final int panel2X0 = this.leftPos + GRID_X - 6;
        final int panel2Y0 = invTopY - 12;
        final int panel2W = TOP_PANEL_OUTER_W;
        // The second panel starts 12 above the inventory rows (y 100) and is 106 tall, the same
        // bottomBlockH the constructor adds into the window height.
        final int panel2H = (idealSlotSpacing * 3) + 24 + 18 + 4 -3;
        gg.fill(panel2X0, panel2Y0, panel2X0 + panel2W, panel2Y0 + panel2H, 0xFF2A2A2A);
        gg.fill(panel2X0 + 1, panel2Y0 + 1, panel2X0 + panel2W - 1, panel2Y0 + panel2H - 1, 0xFF3A3A3A);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                int sx = invLeftX + c * idealSlotSpacing;
                int sy = invTopY + r * idealSlotSpacing;
                gg.fill(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF000000);
                gg.fill(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
            }
        }
        // hotbar
        int hotbarY = invTopY + (idealSlotSpacing * 3) + 4;
        for (int c = 0; c < 9; c++) {
            int sx = invLeftX + c * idealSlotSpacing;
            int sy = hotbarY;
            gg.fill(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF000000);
            gg.fill(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
        }

        // Silk Touch Toggle Button background
        int cbx0 = this.leftPos + RIGHT_COL_X;
        int cby0 = this.topPos + RIGHT_COL_Y + SLOT * 2;
        int cbx1 = cbx0 + SLOT; 
        int cby1 = cby0 + SLOT;
        // Painted in renderBg, before widgets render, so the button widget is drawn on top of this
        // square and its edges.
        gg.fill(cbx0, cby0, cbx1, cby1, 0x33000000); 
        // Border
        gg.fill(cbx0, cby0, cbx1, cby0 + 1, 0xFFFFFFFF); // Top
        gg.fill(cbx0, cby0, cbx0 + 1, cby1, 0xFFFFFFFF); // Left
        gg.fill(cbx0, cby1 - 1, cbx1, cby1, 0xFF000000); // Bottom
        gg.fill(cbx1 - 1, cby0, cbx1, cby1, 0xFF000000); // Right

        // Ghost slots by RIGHT_COL_X/Y
        renderGhosts(gg);
    }

    /**
     * Ghost icons appear only while the matching upgrade slot (menu index 0 or 1) is empty, and a
     * translucent black overlay dims them so they read as placeholders rather than real items.
     */
    private void renderGhosts(GuiGraphics gg) {
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        ItemStack paper = new ItemStack(Items.PAPER);
        if (this.menu.getSlot(0).getItem().isEmpty()) {
            gg.renderItem(book, this.leftPos + RIGHT_COL_X, this.topPos + RIGHT_COL_Y);
            gg.fill(this.leftPos + RIGHT_COL_X, this.topPos + RIGHT_COL_Y, this.leftPos + RIGHT_COL_X + 16, this.topPos + RIGHT_COL_Y + 16, 0x44000000);
        }
        if (this.menu.getSlot(1).getItem().isEmpty()) {
            gg.renderItem(paper, this.leftPos + RIGHT_COL_X, this.topPos + RIGHT_COL_Y + SLOT);
            gg.fill(this.leftPos + RIGHT_COL_X, this.topPos + RIGHT_COL_Y + SLOT, this.leftPos + RIGHT_COL_X + 16, this.topPos + RIGHT_COL_Y + SLOT + 16, 0x44000000);
        }
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
        // Dims the world behind the window before super.render draws the background, widgets,
        // slots and labels.
        this.renderBackground(gg);
        super.render(gg, mouseX, mouseY, partialTicks);

        // draw silk icon inside the single button
        int cbx0 = this.leftPos + RIGHT_COL_X;
        int cby0 = this.topPos + RIGHT_COL_Y + SLOT * 2;
        // Drawn after super.render so the icon sits above the button widget; the silk state is
        // read from the block entity on every frame.
        if (this.menu.miner.isSilk()) {
            // Draw checkmark (Green)
            int xA = cbx0 + 4; int yA = cby0 + 10;
            int xB = cbx0 + 8; int yB = cby0 + 14;
            int xC = cbx0 + 14; int yC = cby0 + 6;
            // The checkmark is two axis-aligned green blocks: a 4 by 4 square at the lower left
            // and a block spanning x+7 to x+14 and y+6 to y+13, whose second corner is given above
            // its first.
            gg.fill(xA, yA, xB, yB, 0xFF00B000);
            gg.fill(xB-1, yB-1, xC, yC, 0xFF00B000);
        } else {
            // Draw X (Red)
            for(int ofs=0; ofs<2; ofs++) {
                 gg.fill(cbx0 + 4 + ofs, cby0 + 4, cbx0 + 6 + ofs, cby0 + 6, 0xFFB00000); // TL->BR
                 gg.fill(cbx0 + 12 - ofs, cby0 + 4, cbx0 + 14 - ofs, cby0 + 6, 0xFFB00000); // TR->BL
                 gg.fill(cbx0 + 4, cby0 + 12 - ofs, cbx0 + 6, cby0 + 14 - ofs, 0xFFB00000); // BL
                 gg.fill(cbx0 + 12, cby0 + 12 - ofs, cbx0 + 14, cby0 + 14 - ofs, 0xFFB00000); // BR
                 gg.fill(cbx0 + 5, cby0 + 5, cbx0 + 13, cby0 + 13, 0xFFB00000); // Fill
            }
        }

        // energy tooltip hover (same rect as the drawn bar)
        int barRelX = PADDING;
        int barRelY = GRID_Y + (3 * SLOT) + 8;
        int barRelW = 198;
        // isHovering takes coordinates relative to the window, so these match the bar drawn at
        // leftPos + 12, topPos + 94, 198 by 6.
        if (this.isHovering(barRelX, barRelY, barRelW, 6, mouseX, mouseY)) {
            int energy = this.menu.miner.getEnergyStored();
            int max = this.menu.miner.getMaxEnergyStored();
            // Shows the raw values; unlike renderBg, max is not clamped here since it is only
            // printed.
            gg.renderTooltip(this.font, Component.literal(energy + " / " + max + " FE"), mouseX, mouseY);
        }

        // silk tooltip hover
        // Hover the single button background (x=RIGHT_COL_X, y=RIGHT_COL_Y + SLOT*2)
        if (this.isHovering(RIGHT_COL_X, RIGHT_COL_Y + SLOT * 2, SLOT, SLOT, mouseX, mouseY)) {
            gg.renderTooltip(this.font, Component.literal(this.menu.miner.isSilk() ? "Silk Touch On" : "Silk Touch Off"), mouseX, mouseY);
        }
        // ghost tooltips
        boolean bookEmpty = this.menu.getSlot(0).getItem().isEmpty();
        boolean paperEmpty = this.menu.getSlot(1).getItem().isEmpty();
        if (bookEmpty && this.isHovering(RIGHT_COL_X, RIGHT_COL_Y, 16, 16, mouseX, mouseY)) {
            gg.renderTooltip(this.font, Component.literal("Efficiency Enchantment"), mouseX, mouseY);
        }
        if (paperEmpty && this.isHovering(RIGHT_COL_X, RIGHT_COL_Y + SLOT, 16, 16, mouseX, mouseY)) {
            gg.renderTooltip(this.font, Component.literal("Dimension Filter"), mouseX, mouseY);
        }

        // Draws the library's tooltip for the item in the hovered slot, last so it stays on top.
        this.renderTooltip(gg, mouseX, mouseY);
    }
}
