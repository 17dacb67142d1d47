// Stand-in for Minecraft's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

public record BooleanProperty(String name) {
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
    /**
     * Minecraft's property prints its name, type and values, not the name alone.
     */
    @Override public String toString() { return name; }
}
