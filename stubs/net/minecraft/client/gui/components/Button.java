// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final int x, y, width, height;
    private final OnPress onPress;

    private Button(int x, int y, int width, int height, OnPress onPress) { this.x = x; this.y = y; this.width = width; this.height = height; this.onPress = onPress; }

    /**
     * The message is dropped, so this button keeps and draws no label, unlike the game's, which
     * renders it.
     */
    public static Builder builder(Component message, OnPress onPress) { return new Builder(onPress); }
    public void onPress() { onPress.onPress(this); }
    public void render(GuiGraphics gg) { gg.fill(x, y, x + width, y + height, 0x40FFFFFF); }

    public interface OnPress { void onPress(Button button); }

    public static class Builder {
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(OnPress onPress) { this.onPress = onPress; }
        public Builder pos(int x, int y) { this.x = x; this.y = y; return this; }
        public Builder size(int width, int height) { this.width = width; this.height = height; return this; }
        public Button build() { return new Button(x, y, width, height, onPress); }
    }
}
