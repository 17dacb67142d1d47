/*
 * Registers the miner's block item and three plain filter items, then lists all four in one
 * creative tab. The block item reads DIMENSIONAL_MINER inside its supplier, so item registration
 * relies on block registration having run first. The nested Tabs class listens on the mod bus and
 * adds the items only when the event's tab key matches that one tab.
 */
package com.example.dimm.registry;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "dimm");

    public static final RegistryObject<Item> DIMENSIONAL_MINER_ITEM =
            REGISTER.register("dimensional_miner", () -> new BlockItem(ModBlocks.DIMENSIONAL_MINER.get(), new Item.Properties()));

    /**
     * These three filters have no behaviour of their own. MinerBlock checks held stacks against
     * them to decide whether to fill the filter slot instead of opening the menu.
     */
    public static final RegistryObject<Item> FILTER_OVERWORLD =
            REGISTER.register("filter_overworld", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FILTER_NETHER =
            REGISTER.register("filter_nether", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FILTER_END =
            REGISTER.register("filter_end", () -> new Item(new Item.Properties()));

    /**
     * The annotation subscribes this class to the mod bus automatically, so no manual listener
     * registration is needed.
     */
    @Mod.EventBusSubscriber(modid = "dimm", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Tabs {
        @SubscribeEvent
        public static void buildContents(BuildCreativeModeTabContentsEvent event) {
            ResourceKey<CreativeModeTab> key = event.getTabKey();
            // Tab keys are shared constants, so an identity check is enough, and every other tab
            // gets none of these items.
            if (key == CreativeModeTabs.f_257028_) {
                // accept is given the RegistryObjects themselves, so each item is resolved only
                // when the tab is built, after registration.
                event.accept(DIMENSIONAL_MINER_ITEM);
                event.accept(FILTER_OVERWORLD);
                event.accept(FILTER_NETHER);
                event.accept(FILTER_END);
            }
        }
    }
}
