/*
 * Forge constructs this class as the mod entry point. It attaches the block, item, block entity
 * and menu registers to the mod event bus and registers the miner config. Network setup waits for
 * common setup, and the miner menu is bound to its screen in client setup.
 */
package com.example.dimm;

import com.example.dimm.config.MinerConfig;
import com.example.dimm.net.Network;
import com.example.dimm.registry.ModBlockEntities;
import com.example.dimm.registry.ModBlocks;
import com.example.dimm.registry.ModItems;
import com.example.dimm.registry.ModMenus;
import com.example.dimm.world.MinerScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("dimm")
public class DimmMod {
    public DimmMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.REGISTER.register(bus);
        ModItems.REGISTER.register(bus);
        ModBlockEntities.REGISTER.register(bus);
        ModMenus.REGISTER.register(bus);
        // COMMON, not SERVER: the client reads energyCapacity for the screen's energy bar.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MinerConfig.SPEC);
        // The channel is created only when common setup fires, which comes after the registers
        // above have been attached.
        bus.addListener((FMLCommonSetupEvent e) -> Network.init());
        // Client setup fires only on the client, so the screen factory is bound there and never on
        // a dedicated server.
        bus.addListener((FMLClientSetupEvent e) -> MenuScreens.register(ModMenus.MINER_MENU.get(), MinerScreen::new));
    }
}
