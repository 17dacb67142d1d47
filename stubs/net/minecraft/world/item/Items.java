// Stand-in for Minecraft's Items: the vanilla items that the mod names, registered as minecraft:<field>.
package net.minecraft.world.item;

import java.lang.reflect.Field;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = item(), f_42690_ = new Item(new Item.Properties().stacksTo(1)), PAPER = item(),
            f_42413_ = item(), f_151050_ = item(), f_151051_ = item(), f_151053_ = item(), f_42587_ = item(), f_42451_ = item(),
            f_42415_ = item(), f_42616_ = item(), f_42534_ = item(), f_42692_ = item(), f_42484_ = item(), f_41832_ = item(),
            f_42398_ = item(), f_42404_ = item(), f_42799_ = item(), f_42800_ = item(), f_42801_ = item(), f_41826_ = item(),
            f_41827_ = item(), f_41828_ = item(), f_220175_ = item(), f_271375_ = item(), f_151012_ = item(), f_151013_ = item();
    public static final Item ENCHANTED_BOOK = f_42690_;

    private static Item item() { return new Item(new Item.Properties()); }

    static {
        try {
            // The ids here are the field names, not Minecraft's item ids.
            for (Field f : Items.class.getFields()) {
                Item item = (Item) f.get(null);
                if (ForgeRegistries.ITEMS.getKey(item) == null) ForgeRegistries.ITEMS.register(new ResourceLocation(f.getName()), item);
            }
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
}
