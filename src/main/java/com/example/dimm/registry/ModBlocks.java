/*
 * Registers the dimensional_miner block as a MinerBlock in the "dimm" namespace through a deferred
 * register. The block is built inside the supplier, so it exists only after REGISTER is attached
 * to the mod event bus and registration has run. Calling DIMENSIONAL_MINER.get() before then
 * fails.
 */
package com.example.dimm.registry;

import com.example.dimm.world.MinerBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> REGISTER = DeferredRegister.create(ForgeRegistries.BLOCKS, "dimm");

    public static final RegistryObject<Block> DIMENSIONAL_MINER =
            REGISTER.register("dimensional_miner", () ->
                    new MinerBlock(BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283906_)
                            .m_60913_(5.0F, 6.0F)
                            .m_60999_()
                            .m_60955_()));
}
