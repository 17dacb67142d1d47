// Stand-in for Minecraft's CreativeModeTab: the items that a tab shows.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class CreativeModeTab {
    public final List<ItemStack> displayItems = new ArrayList<>();
}
