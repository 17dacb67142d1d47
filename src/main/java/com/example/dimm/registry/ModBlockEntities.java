/*
 * Registers the miner's block entity type in the "dimm" namespace, tying MinerBlockEntity's
 * constructor to the dimensional_miner block. The block is looked up inside the supplier, which
 * works only once block registration has run, and REGISTER must be attached to the mod event bus.
 */
package com.example.dimm.registry;

import com.example.dimm.world.MinerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTER =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "dimm");

    public static final RegistryObject<BlockEntityType<MinerBlockEntity>> MINER =
            REGISTER.register("dimensional_miner", () ->
                    BlockEntityType.Builder.m_155273_(MinerBlockEntity::new, ModBlocks.DIMENSIONAL_MINER.get()).m_58966_(null));
}
