/*
 * Registers the miner menu type. IForgeMenuType.create uses MinerMenu's constructor that takes
 * extra buffer data, which lets the server send the block position when the screen opens, as
 * MinerBlock does through NetworkHooks.openScreen.
 */
package com.example.dimm.registry;

import com.example.dimm.world.MinerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTER =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dimm");

    public static final RegistryObject<MenuType<MinerMenu>> MINER_MENU =
            REGISTER.register("miner_menu", () ->
                    IForgeMenuType.create(MinerMenu::new));
}
