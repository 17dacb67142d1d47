// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176, imageHeight = 166;
    protected int titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY;
    protected int leftPos, topPos;
    private Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inv, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = Component.m_237115_("container.inventory");
    }

    @Override protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }

    protected abstract void renderBg(GuiGraphics gg, float partialTicks, int mouseX, int mouseY);
    protected void renderLabels(GuiGraphics gg, int mouseX, int mouseY) {}

    @Override public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
        renderBg(gg, partialTicks, mouseX, mouseY);
        super.render(gg, mouseX, mouseY, partialTicks);
        hoveredSlot = null;
        for (Slot slot : menu.slots) {
            if (slot.hasItem()) {
                gg.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
                if (slot.getItem().m_41613_() > 1) gg.drawString(font, String.valueOf(slot.getItem().m_41613_()), leftPos + slot.x + 10, topPos + slot.y + 9, 0xFFFFFF, true);
            }
            if (isHovering(slot.x, slot.y, 16, 16, mouseX, mouseY)) hoveredSlot = slot;
        }
        gg.translate(leftPos, topPos);
        renderLabels(gg, mouseX, mouseY);
        gg.translate(-leftPos, -topPos);
    }

    protected void renderTooltip(GuiGraphics gg, int mouseX, int mouseY) {
        // Shows the item's registry name as one line, where Minecraft shows the stack's full
        // tooltip.
        if (hoveredSlot != null && hoveredSlot.hasItem()) gg.renderTooltip(font, Component.literal(hoveredSlot.getItem().getItem().toString()), mouseX, mouseY);
    }

    protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) {
        mouseX -= leftPos;
        mouseY -= topPos;
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }
}
