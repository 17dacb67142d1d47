// Stand-in for Minecraft's Component: a literal text, or a translation key shown as the key itself.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component literal(String text) { return new Component(text); }
    public static Component m_237115_(String key) { return new Component(key); }
    public static Component empty() { return new Component(""); }
}
