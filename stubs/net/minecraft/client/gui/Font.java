// Stand-in for Minecraft's Font: the GUI font, a small sans-serif face of java.awt.
package net.minecraft.client.gui;

public class Font {
    public final java.awt.Font awt = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
}
