// Stand-in for Minecraft's GuiGraphics: paints fills, text, items and tooltips into an image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final Graphics2D g;

    public GuiGraphics(BufferedImage image) { g = image.createGraphics(); }

    public void translate(int x, int y) { g.translate(x, y); }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x0, x1), Math.min(y0, y1), Math.abs(x1 - x0), Math.abs(y1 - y0));
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        g.setFont(font.awt);
        if (shadow) { g.setColor(Color.DARK_GRAY); g.drawString(text, x + 1, y + 8); }
        // This forces full alpha on every colour. The game keeps an alpha that is given and adds
        // full alpha only when the top bits are zero.
        g.setColor(new Color(color | 0xFF000000, true));
        g.drawString(text, x, y + 7);
        return x + g.getFontMetrics().stringWidth(text);
    }
    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }

    /** The stand-in has no item models: an item is a square in a colour of its own. */
    public void renderItem(ItemStack stack, int x, int y) {
        fill(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | stack.getItem().toString().hashCode() & 0xFFFFFF);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        g.setFont(font.awt);
        int x = mouseX + 12, y = mouseY - 12, w = g.getFontMetrics().stringWidth(text.getString());
        fill(x - 3, y - 3, x + w + 3, y + 11, 0xF0100010);
        fill(x - 3, y - 3, x + w + 3, y - 2, 0xFF5000FF);
        drawString(font, text, x, y, 0xFFFFFF, true);
    }
}
