// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    public int width, height;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    /**
     * Unlike Minecraft's Screen, init here takes only the size, with no Minecraft instance.
     */
    public final void init(int width, int height) { this.width = width; this.height = height; buttons.clear(); init(); }
    protected void init() {}
    public List<Button> children() { return buttons; }
    protected <T extends Button> T addRenderableWidget(T button) { buttons.add(button); return button; }

    public void renderBackground(GuiGraphics gg) { gg.fill(0, 0, width, height, 0xC0101010); }
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) { for (Button b : buttons) b.render(gg); }
}
