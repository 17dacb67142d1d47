// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    /**
     * Holds the tabs in this map, where Minecraft keeps them in its creative tab registry.
     */
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = create("building_blocks");
    public static final ResourceKey<CreativeModeTab> f_257028_ = create("f_257028_");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = create("ingredients");

    private static ResourceKey<CreativeModeTab> create(String name) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create("creative_mode_tab", name);
        TABS.put(key, new CreativeModeTab());
        return key;
    }
}
