/*
 * JUnit tests that drive the miner end to end. Before each test the config is loaded, a new seeded
 * game is created and the miner is placed at POS. Each test then acts the way a player or pipe
 * would: right-clicking through use, calling the item and energy capabilities, ticking, sending
 * the silk toggle packet, and using the menu and the rendered screen. It checks the server block
 * entity, its client copy and the drawn pixels. The helpers read the fields that place() sets, so
 * they only work inside a test.
 */
package com.example.dimm;

import static org.junit.jupiter.api.Assertions.*;

import com.example.dimm.config.MinerConfig;
import com.example.dimm.net.MinerToggleC2SPacket;
import com.example.dimm.net.Network;
import com.example.dimm.registry.ModBlockEntities;
import com.example.dimm.registry.ModBlocks;
import com.example.dimm.registry.ModItems;
import com.example.dimm.registry.ModMenus;
import com.example.dimm.world.MinerBlock;
import com.example.dimm.world.MinerBlockEntity;
import com.example.dimm.world.MinerMenu;
import com.example.dimm.world.MinerScreen;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod as Forge and Minecraft join it: loaded through DimmMod, the miner placed in a seeded server level. */
class MinerTest {
    /**
     * Every helper hits or queries the block at this position, and place() stands the player close
     * to it at (0, 65, 2).
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    Minecraft mc;
    ServerLevel level;
    ServerPlayer player;
    MinerBlockEntity miner;

    /**
     * Runs once for the class, so registries filled by DimmMod stay shared across all tests.
     */
    @BeforeAll static void load() throws Exception { ModLoader.loadMods(); }

    @BeforeEach void place() {
        // configHasDefaultsAndRangesAndIsReadOnEachTick expects the defaults here, even though
        // other tests set ticks per block, multiplier or capacity.
        ModLoadingContext.get().configs.forEach(ForgeConfigSpec::load);
        // A fixed seed keeps the level's random rolls, and so the mined drops, the same on every
        // run.
        mc = new Minecraft(42);
        level = mc.server.overworld();
        player = mc.connection.player;
        player.setPos(0, 65, 2);
        level.setBlock(POS, ModBlocks.DIMENSIONAL_MINER.get().m_49966_(), 3);
        // This is the server-side block entity; its client copy lives in mc.level and is fetched
        // separately where a test needs it.
        miner = (MinerBlockEntity) level.m_7702_(POS);
    }

    /**
     * The click is played on both sides. The client player gets a copy of the stack, so only the
     * server call can change the stack the caller holds, and the server call's result is returned.
     */
    InteractionResult use(ItemStack held) {
        player.getInventory().setItem(0, held);
        mc.player.getInventory().setItem(0, held.copy());
        BlockHitResult hit = new BlockHitResult(POS.m_252807_(), Direction.UP, POS, false);
        ModBlocks.DIMENSIONAL_MINER.get().m_6227_(mc.level.getBlockState(POS), mc.level, POS, mc.player, InteractionHand.MAIN_HAND, hit);
        return ModBlocks.DIMENSIONAL_MINER.get().m_6227_(level.getBlockState(POS), level, POS, player, InteractionHand.MAIN_HAND, hit);
    }
    /**
     * Side null asks for the unsided handler. Once the block entity is gone these helpers give
     * null.
     */
    IItemHandler items() { return miner.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null); }
    IEnergyStorage energy() { return miner.getCapability(ForgeCapabilities.ENERGY, null).orElse(null); }
    /**
     * A book stack carrying the one enchantment at the given level, the kind of upgrade slot 0
     * takes.
     */
    static ItemStack book(int efficiency) {
        ItemStack book = new ItemStack(Items.f_42690_);
        EnchantmentHelper.setEnchantments(Map.of(Enchantments.f_44984_, efficiency), book);
        return book;
    }
    /**
     * Each game tick runs the server level and then the client level.
     */
    void tick(int n) { for (int i = 0; i < n; i++) mc.tick(); }

    /** Mines the given number of blocks at one tick each, emptying the outputs as it goes; returns what came out. */
    List<Item> mine(Item filter, int blocks) {
        // With one tick per block, each loop pass completes one roll, and the 1000 FE given before
        // each tick covers its cost.
        MinerConfig.TICKS_PER_BLOCK.set(1);
        // Slot 1 holds a single filter, so this adds nothing if one is already there; eachFilter
        // empties slot 1 before switching filters for that reason.
        items().insertItem(1, new ItemStack(filter), false);
        List<Item> out = new ArrayList<>();
        for (int i = 0; i < blocks; i++) {
            energy().receiveEnergy(1000, false);
            tick(1);
            // Emptying output slots 2 to 28 after every tick keeps them from filling, which would
            // idle the miner. Only the item is recorded, not the count.
            for (int s = 2; s < 29; s++) if (!items().getStackInSlot(s).isEmpty()) out.add(items().extractItem(s, 64, false).getItem());
        }
        return out;
    }
    static Item item(String name) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name)); }

    @Test void loadRegistersEverythingFromTheModClass() {
        assertSame(ModBlocks.DIMENSIONAL_MINER.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dimm:dimensional_miner")));
        for (String id : List.of("dimensional_miner", "filter_overworld", "filter_nether", "filter_end")) assertNotNull(item("dimm:" + id));
        assertNotNull(ModBlockEntities.MINER.get());
        assertNotNull(ModMenus.MINER_MENU.get());
        assertEquals(List.of(MinerConfig.SPEC), ModLoadingContext.get().configs);
        assertSame(Network.CHANNEL, NetworkRegistry.CHANNELS.get(new ResourceLocation("dimm:main")));
        // Delivery check: the packet from the client must turn silk on at the server block entity,
        // which starts with silk off.
        Network.CHANNEL.sendToServer(new MinerToggleC2SPacket(POS));
        assertTrue(miner.isSilk());
    }

    @Test void onlyTheFunctionalTabHoldsTheMinerAndFilters() {
        // Only the tab under key f_257028_ may list mod items, and it must list exactly these
        // four, in this order.
        CreativeModeTabs.TABS.forEach((key, tab) -> assertEquals(key == CreativeModeTabs.f_257028_
                ? List.of(item("dimm:dimensional_miner"), ModItems.FILTER_OVERWORLD.get(), ModItems.FILTER_NETHER.get(), ModItems.FILTER_END.get())
                : List.of(), tab.displayItems.stream().map(ItemStack::getItem).toList()));
    }

    @Test void placedMinerIsUnpoweredAndTickedOnlyOnTheServer() {
        assertFalse(level.getBlockState(POS).getValue(MinerBlock.POWERED));
        // getTicker gives null on the client level, so only the server ticks the miner, yet the
        // client level still holds its own block entity.
        assertNull(((MinerBlock) ModBlocks.DIMENSIONAL_MINER.get()).m_142354_(mc.level, level.getBlockState(POS), ModBlockEntities.MINER.get()));
        assertInstanceOf(MinerBlockEntity.class, mc.level.m_7702_(POS));
        items().insertItem(1, new ItemStack(ModItems.FILTER_END.get()), false);
        energy().receiveEnergy(1000, false);
        tick(1);
        // One tick with a filter and energy costs the base rate: 1000 − 40 = 960.
        assertEquals(960, miner.getEnergyStored());
    }

    @Test void filterIsInsertedByRightClickAndARefusedOneCostsNothing() {
        ItemStack held = new ItemStack(ModItems.FILTER_NETHER.get(), 3);
        // The first use moves one of three filters into slot 1 and returns SUCCESS without opening
        // a menu.
        assertEquals(InteractionResult.SUCCESS, use(held));
        assertEquals(2, held.m_41613_());
        assertEquals(ModItems.FILTER_NETHER.get(), items().getStackInSlot(1).getItem());
        assertNull(player.containerMenu);
        for (int s = 2; s < 29; s++) items().insertItem(s, new ItemStack(Items.PAPER, 64), false);
        // Slot 1 already holds its one filter, and the outputs are now full of paper; the use
        // returns CONSUME and the held count stays at 2.
        assertEquals(InteractionResult.CONSUME, use(held));
        assertEquals(2, held.m_41613_());
    }

    @Test void otherItemsOpenTheScreenOnTheClientCopy() {
        assertEquals(InteractionResult.CONSUME, use(new ItemStack(Items.PAPER)));
        assertInstanceOf(MinerMenu.class, player.containerMenu);
        assertInstanceOf(MinerScreen.class, mc.screen);
        // The client menu points at the client copy of the block entity, not at the server one.
        assertSame(mc.level.m_7702_(POS), ((MinerMenu) mc.player.containerMenu).miner);
    }

    @Test void energyIsTakenUpToTheRateAndTheCapacity() {
        // Each call is capped at the 1000 FE rate. After the capacity is lowered to 1500, only 500
        // more fits, and then nothing.
        assertEquals(1000, energy().receiveEnergy(5000, false));
        MinerConfig.ENERGY_CAPACITY.set(1500);
        assertEquals(500, energy().receiveEnergy(5000, false));
        assertEquals(0, energy().receiveEnergy(5000, false));
    }

    @Test void minesOneDropEveryMaxProgressTicks() {
        items().insertItem(1, new ItemStack(ModItems.FILTER_OVERWORLD.get()), false);
        energy().receiveEnergy(1000, false);
        // Two calls are needed to reach 2000 FE, since each call takes at most 1000.
        energy().receiveEnergy(1000, false);
        assertEquals(29, miner.getMaxProgress());
        tick(28);
        assertTrue(items().getStackInSlot(2).isEmpty());
        tick(1);
        // At the defaults a block takes 29 ticks. The 29th tick ends the cycle, having spent 29 ×
        // 40 = 1160, which leaves 840 FE and resets progress to 0.
        assertEquals(2000 - 29 * 40, miner.getEnergyStored());
        assertEquals(0, miner.getProgress());
    }

    @Test void oresGiveTheirDropsAndSilkGivesTheBlocks() {
        // Over 300 rolls without silk, ore drops must appear but never the two ore blocks
        // themselves; after the toggle, the block appears and none of the checked drop items do.
        List<Item> drops = mine(ModItems.FILTER_OVERWORLD.get(), 300);
        assertTrue(drops.contains(Items.f_151050_) && drops.contains(Items.f_42413_));
        assertFalse(drops.contains(Blocks.f_49996_.m_5456_()) || drops.contains(Blocks.f_49997_.m_5456_()));
        miner.toggleSilk();
        List<Item> silk = mine(ModItems.FILTER_OVERWORLD.get(), 300);
        assertTrue(silk.contains(Blocks.f_49996_.m_5456_()));
        assertFalse(silk.contains(Items.f_151050_) || silk.contains(Items.f_151051_) || silk.contains(Items.f_151053_) || silk.contains(Items.f_42484_));
    }

    @Test void eachFilterRollsOnlyItsDimensionAndChestLoot() {
        // The end run must yield paper, which comes from chest loot, and nothing beyond the listed
        // items and blocks.
        List<Item> end = mine(ModItems.FILTER_END.get(), 150);
        assertTrue(end.contains(Items.PAPER), "chest loot");
        end.removeAll(List.of(Items.f_42413_, Items.f_42587_, Items.f_42451_, Items.f_42415_, Items.f_42616_, Items.f_42534_, Items.PAPER, Items.f_42398_));
        end.removeAll(List.of(Blocks.f_50259_.m_5456_(), Blocks.f_50080_.m_5456_(), Blocks.f_50490_.m_5456_(), Blocks.f_50491_.m_5456_()));
        assertEquals(List.of(), end);
        items().extractItem(1, 1, false);
        List<Item> nether = mine(ModItems.FILTER_NETHER.get(), 150);
        assertTrue(nether.contains(Items.f_42692_) && nether.contains(Items.f_42587_));
        assertFalse(nether.contains(Blocks.f_50069_.m_5456_()) || nether.contains(Blocks.f_50259_.m_5456_()));
    }

    @Test void idleWithoutFilterOrWithFullOutputsAndStalledOnTooLittleEnergy() {
        energy().receiveEnergy(1000, false);
        // With no filter, ticks spend no energy.
        tick(5);
        assertEquals(1000, miner.getEnergyStored());
        for (int s = 2; s < 29; s++) items().insertItem(s, new ItemStack(ModItems.FILTER_END.get(), 64), false);
        items().insertItem(1, new ItemStack(ModItems.FILTER_OVERWORLD.get()), false);
        // A filter with every output full still spends nothing.
        tick(5);
        assertEquals(1000, miner.getEnergyStored());
        items().extractItem(2, 1, false);
        energy().extractEnergy(970, false);
        tick(5);
        // After one output is freed, 30 FE is below the 40 FE a tick costs, so the miner stalls
        // with progress at 0.
        assertEquals(30, miner.getEnergyStored());
        assertEquals(0, miner.getProgress());
        MinerConfig.TICKS_PER_BLOCK.set(1);
        energy().receiveEnergy(1000, false);
        tick(1);
        // With one tick per block and fresh energy, a roll that does not fit into the space left
        // ends up as a drop in the level.
        assertFalse(level.dropped.isEmpty(), "a roll that does not fit is dropped");
    }

    @Test void efficiencyBookSpeedsUpAfterTheMultiplierClamp() {
        items().insertItem(0, book(2), false);
        // An efficiency-2 book lowers the default 29 ticks per block to 13; with the multiplier at
        // 50 the result is 4.
        assertEquals(13, miner.getMaxProgress());
        MinerConfig.MINE_RATE_MULTIPLIER.set(50.0);
        assertEquals(4, miner.getMaxProgress());
        items().insertItem(1, new ItemStack(ModItems.FILTER_END.get()), false);
        energy().receiveEnergy(1000, false);
        tick(3);
        // Progress counts 1, 2, 3 and then wraps to 0 on the fourth tick.
        assertEquals(3, miner.getProgress());
        tick(1);
        assertEquals(0, miner.getProgress());
    }

    @Test void silkButtonTogglesWithinReachOfALoadedMiner() {
        use(ItemStack.EMPTY);
        // The screen's first child is the silk button. Pressing it must turn silk on in both the
        // server block entity and its client copy.
        mc.screen.children().get(0).onPress();
        assertTrue(miner.isSilk());
        assertTrue(((MinerBlockEntity) mc.level.m_7702_(POS)).isSilk());
        // In these pixel checks the screen's origin is (43, 5) and the button sits at (192, 68)
        // inside it; green means silk is on.
        assertEquals(0xFF00B000, render(0, 0).getRGB(43 + 192 + 9, 5 + 68 + 9));
        player.setPos(0, 64, 8.6);
        // From 8.6 blocks along z the press does not go through, so silk stays on.
        mc.screen.children().get(0).onPress();
        assertTrue(miner.isSilk());
        BlockPos high = new BlockPos(0, 400, 0);
        level.setBlock(high, ModBlocks.DIMENSIONAL_MINER.get().m_49966_(), 3);
        player.setPos(0, 401, 0);
        // A miner at y 400 is not toggled, even with the player right beside it.
        Network.CHANNEL.sendToServer(new MinerToggleC2SPacket(high));
        assertFalse(((MinerBlockEntity) level.m_7702_(high)).isSilk());
    }

    @Test void everySideGivesTheWholeHandlerWithGuardedUpgradeSlots() {
        // Every side returns the very same handler.
        for (Direction side : Direction.values()) assertSame(items(), miner.getCapability(ForgeCapabilities.ITEM_HANDLER, side).orElse(null));
        assertEquals(29, items().getSlots());
        // Slot 0 refuses a filter, slot 1 refuses a book and takes only one of two filters, and an
        // output slot gives back part of its stack.
        assertFalse(items().insertItem(0, new ItemStack(ModItems.FILTER_END.get()), false).isEmpty());
        assertFalse(items().insertItem(1, book(1), false).isEmpty());
        assertEquals(1, items().insertItem(1, new ItemStack(ModItems.FILTER_END.get(), 2), false).m_41613_());
        items().insertItem(5, new ItemStack(Items.PAPER, 10), false);
        assertEquals(4, items().extractItem(5, 4, false).m_41613_());
        level.setBlock(POS, Blocks.f_50016_.m_49966_(), 3);
        // Once another block replaces the miner, both capabilities are gone.
        assertNull(items());
        assertNull(energy());
    }

    @Test void menuLayoutShiftClicksAndValidity() {
        use(ItemStack.EMPTY);
        MinerMenu menu = (MinerMenu) player.containerMenu;
        // The miner's 29 slots come first, followed by the player's 36: 29 + 36 = 65.
        assertEquals(65, menu.slots.size());
        assertEquals(List.of(192, 32, 192, 50, 12, 32, 18, 112, 18, 179), List.of(menu.getSlot(0).x, menu.getSlot(0).y, menu.getSlot(1).x,
                menu.getSlot(1).y, menu.getSlot(2).x, menu.getSlot(2).y, menu.getSlot(29).x, menu.getSlot(29).y, menu.getSlot(56).x, menu.getSlot(56).y));
        player.getInventory().setItem(9, new ItemStack(ModItems.FILTER_END.get(), 2));
        // Player inventory slot 9 is menu index 29. The first filter goes into slot 1; once that
        // is full, the second goes to the first output.
        menu.quickMoveStack(player, 29);
        assertEquals(1, items().getStackInSlot(1).m_41613_());
        menu.quickMoveStack(player, 29);
        assertEquals(ModItems.FILTER_END.get(), items().getStackInSlot(2).getItem());
        // Shift-clicking from output slot 2 and then from filter slot 1 lands both filters in
        // player slot 8.
        menu.quickMoveStack(player, 2);
        assertEquals(ModItems.FILTER_END.get(), player.getInventory().getItem(8).getItem());
        menu.quickMoveStack(player, 1);
        assertEquals(2, player.getInventory().getItem(8).m_41613_());
        assertTrue(menu.stillValid(player));
        player.setPos(0, 64, 9);
        // At 9 blocks along z, or after the block is removed, the menu is no longer valid.
        assertFalse(menu.stillValid(player));
        player.setPos(0, 64, 1);
        level.setBlock(POS, Blocks.f_50016_.m_49966_(), 3);
        assertFalse(menu.stillValid(player));
    }

    BufferedImage render(int mouseX, int mouseY) {
        // The image is 320 by 240, matching the window size that setScreen initialises screens
        // with.
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
        mc.screen.render(new GuiGraphics(image), mouseX, mouseY, 0);
        return image;
    }

    @Test void screenDrawsTheEnergyBarAndIcons() {
        MinerConfig.ENERGY_CAPACITY.set(1000);
        energy().receiveEnergy(500, false);
        tick(20);
        use(ItemStack.EMPTY);
        BufferedImage image = render(0, 0);
        int red = 0;
        // With 500 of 1000 FE and no filter, the bar row 3 pixels below y 94 must hold 99 red
        // pixels.
        for (int x = 0; x < 320; x++) if (image.getRGB(x, 5 + 94 + 3) == 0xFFB00000) red++;
        assertEquals(99, red);
        // Red at the silk button means silk is off. At the upgrade and filter slots, the icons
        // keep the pixels from being plain 0xFF8B8B8B slot grey.
        assertEquals(0xFFB00000, image.getRGB(43 + 192 + 9, 5 + 68 + 9));
        assertNotEquals(0xFF8B8B8B, image.getRGB(43 + 192 + 8, 5 + 32 + 8));
        assertNotEquals(0xFF8B8B8B, image.getRGB(43 + 192 + 8, 5 + 50 + 8));
    }

    @Test void screenShowsTheTooltipUnderTheMouse() {
        energy().receiveEnergy(700, false);
        use(ItemStack.EMPTY);
        List<String> tips = new ArrayList<>();
        GuiGraphics gg = new GuiGraphics(new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB)) {
            // The tooltip is recorded instead of drawn, so the test can read the text.
            @Override public void renderTooltip(Font font, Component text, int x, int y) { tips.add(text.getString()); }
        };
        tick(20);
        // The points are the energy bar, the silk button, the empty upgrade slot and the empty
        // filter slot, which give the first four labels in order.
        for (int[] m : new int[][] { { 100, 101 }, { 244, 82 }, { 243, 45 }, { 243, 63 } }) mc.screen.render(gg, m[0], m[1], 0);
        mc.player.containerMenu.getSlot(0).set(book(1));
        // Once the client's slot 0 holds a book, the same point shows that item's name instead of
        // the slot label.
        mc.screen.render(gg, 243, 45, 0);
        assertEquals(List.of("700 / 100000 FE", "Silk Touch Off", "Efficiency Enchantment", "Dimension Filter", "minecraft:f_42690_"), tips);
    }

    @Test void stateSurvivesReloadAndReachesTheClientCopy() {
        items().insertItem(1, new ItemStack(ModItems.FILTER_NETHER.get()), false);
        items().insertItem(7, book(3), false);
        energy().receiveEnergy(1000, false);
        tick(3);
        miner.toggleSilk();
        MinerBlockEntity fresh = (MinerBlockEntity) ModBlockEntities.MINER.get().create(POS, miner.m_58900_());
        fresh.m_142466_(miner.saveWithoutMetadata());
        MinerBlockEntity copy = (MinerBlockEntity) mc.level.m_7702_(POS);
        for (MinerBlockEntity be : List.of(fresh, copy)) {
            // Three ticks give 1000 − 3 × 40 = 880 FE with progress 3. The reloaded entity and the
            // client copy must both show this, along with silk, the filter and the level-3 book.
            assertEquals(List.of(880, 3, true), List.of(be.getEnergyStored(), be.getProgress(), be.isSilk()));
            IItemHandler h = be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
            assertEquals(ModItems.FILTER_NETHER.get(), h.getStackInSlot(1).getItem());
            assertEquals(Map.of(Enchantments.f_44984_, 3), EnchantmentHelper.m_44831_(h.getStackInSlot(7)));
        }
    }

    @Test void configHasDefaultsAndRangesAndIsReadOnEachTick() {
        assertEquals(List.of(40, 1, 1000, 100000, 200, 7.0), List.of(MinerConfig.BASE_RF_PER_TICK.get(), MinerConfig.MIN_RF_PER_TICK.get(),
                MinerConfig.MAX_RF_PER_TICK.get(), MinerConfig.ENERGY_CAPACITY.get(), MinerConfig.TICKS_PER_BLOCK.get(), MinerConfig.MINE_RATE_MULTIPLIER.get()));
        MinerConfig.TICKS_PER_BLOCK.set(0);
        MinerConfig.MINE_RATE_MULTIPLIER.set(51.0);
        // Values out of range are ignored, so 0 and 51 leave 200 and 7.0.
        assertEquals(List.of(200, 7.0), List.of(MinerConfig.TICKS_PER_BLOCK.get(), MinerConfig.MINE_RATE_MULTIPLIER.get()));
        items().insertItem(1, new ItemStack(ModItems.FILTER_END.get()), false);
        energy().receiveEnergy(1000, false);
        MinerConfig.BASE_RF_PER_TICK.set(100);
        tick(1);
        // The cost is read at tick time: with the base cost raised to 100, one tick leaves 1000 −
        // 100 = 900.
        assertEquals(900, miner.getEnergyStored());
    }
}
