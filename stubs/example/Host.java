// The example host, a stand-in for a Minecraft game: loads the mod, keeps the server and client levels with one
// player, and plays each command of standard input as the player's or the world's action, printing what came of it.
package example;

import com.example.dimm.config.MinerConfig;
import com.example.dimm.registry.ModBlocks;
import com.example.dimm.world.MinerBlockEntity;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.StringJoiner;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class Host {
    static final String USAGE = "commands: place|use|show X Y Z, at X Y Z, hold ID [COUNT] [EFFICIENCY], energy X Y Z N, tick N, "
            + "take X Y Z SLOT N, shift SLOT, press, screen FILE.png [MX MY], reload X Y Z, set KEY VALUE, tabs";
    private final Minecraft mc;
    private final ServerLevel server;
    private final ServerPlayer sp;

    Host(Minecraft mc) { this.mc = mc; server = mc.server.overworld(); sp = mc.connection.player; }

    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        Host host = new Host(new Minecraft(args.length > 0 ? Long.parseLong(args[0]) : 0L));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                System.out.println(host.run(line.trim().split("\\s+")));
                host.sync();
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) { System.out.println(USAGE); }
        }
    }

    String run(String[] a) throws Exception {
        switch (a[0]) {
            case "place": {
                server.setBlock(pos(a, 1), ModBlocks.DIMENSIONAL_MINER.get().m_49966_(), 3);
                return server.getBlockState(pos(a, 1)) + " " + server.m_7702_(pos(a, 1)).getClass().getName();
            }
            case "at": {
                for (Player p : new Player[] { sp, mc.player }) p.setPos(num(a, 1), num(a, 2), num(a, 3));
                return "player at " + pos(a, 1);
            }
            case "hold": {
                ItemStack s = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1])), a.length > 2 ? num(a, 2) : 1);
                if (a.length > 3) EnchantmentHelper.setEnchantments(Map.of(Enchantments.f_44984_, num(a, 3)), s);
                sp.getInventory().setItem(sp.getInventory().selected, s);
                return "holding " + s;
            }
            case "use": {
                BlockPos p = pos(a, 1);
                BlockHitResult hit = new BlockHitResult(p.m_252807_(), Direction.UP, p, false);
                String client = "" + mc.level.getBlockState(p).getBlock().m_6227_(mc.level.getBlockState(p), mc.level, p, mc.player, InteractionHand.MAIN_HAND, hit);
                String srv = "" + server.getBlockState(p).getBlock().m_6227_(server.getBlockState(p), server, p, sp, InteractionHand.MAIN_HAND, hit);
                return "client " + client + ", server " + srv + "; held " + sp.m_21120_(InteractionHand.MAIN_HAND)
                        + "; menu " + name(sp.containerMenu) + ", screen " + name(mc.screen);
            }
            case "energy":
                return "took " + server.m_7702_(pos(a, 1)).getCapability(ForgeCapabilities.ENERGY, null).orElse(null).receiveEnergy(num(a, 4), false) + " FE";
            case "tick": {
                for (int i = 0; i < num(a, 1); i++) mc.tick();
                // Validity is checked once, after all N ticks, and both menus are set to null. The
                // game's server checks every tick and falls back to the player's inventory menu
                // instead of null.
                if (sp.containerMenu != null && !sp.containerMenu.stillValid(sp)) {
                    sp.containerMenu = mc.player.containerMenu = null;
                    mc.setScreen(null);
                    return "ticked " + a[1] + "; the menu is no longer valid and closed";
                }
                return "ticked " + a[1];
            }
            case "show": {
                MinerBlockEntity be = (MinerBlockEntity) server.m_7702_(pos(a, 1)), copy = (MinerBlockEntity) mc.level.m_7702_(pos(a, 1));
                StringJoiner out = new StringJoiner(" ");
                out.add("energy " + be.getEnergyStored() + "/" + be.getMaxEnergyStored() + ", progress " + be.getProgress() + "/" + be.getMaxProgress() + ", silk " + be.isSilk() + "; slots");
                IItemHandler h = items(a);
                for (int i = 0; i < h.getSlots(); i++) if (!h.getStackInSlot(i).isEmpty()) out.add(i + ":" + h.getStackInSlot(i));
                return out.add("; client copy: silk " + copy.isSilk() + ", energy " + copy.getEnergyStored()).toString();
            }
            case "take":
                return "took " + items(a).extractItem(num(a, 4), num(a, 5), false);
            case "shift":
                return "moved " + sp.containerMenu.quickMoveStack(sp, num(a, 1));
            case "press": {
                mc.screen.children().get(0).onPress();
                return "pressed the silk-touch button";
            }
            case "screen": {
                BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
                mc.screen.render(new GuiGraphics(image), a.length > 3 ? num(a, 2) : 0, a.length > 3 ? num(a, 3) : 0, 0);
                ImageIO.write(image, "png", new File(a[1]));
                return "drew " + name(mc.screen) + " to " + a[1];
            }
            case "reload": {
                BlockEntity old = server.m_7702_(pos(a, 1));
                CompoundTag tag = old.saveWithoutMetadata();
                BlockEntity fresh = old.getType().create(old.m_58899_(), old.m_58900_());
                fresh.m_142466_(tag);
                server.setBlockEntity(fresh);
                return "reloaded from " + tag;
            }
            case "set": {
                ForgeConfigSpec.ConfigValue<?> v = MinerConfig.SPEC.getValues().get(a[1]);
                if (v instanceof ForgeConfigSpec.IntValue i) i.set(Integer.parseInt(a[2]));
                else ((ForgeConfigSpec.DoubleValue) v).set(Double.parseDouble(a[2]));
                return a[1] + " = " + v.get();
            }
            case "tabs": {
                StringJoiner out = new StringJoiner("; ");
                CreativeModeTabs.TABS.forEach((key, tab) -> out.add(key.location() + ": " + tab.displayItems.stream()
                        .filter(s -> ForgeRegistries.ITEMS.getKey(s.getItem()).namespace().equals("dimm")).toList()));
                return out.toString();
            }
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    /** As the server sends them: the player's inventory, and the slots of the open menu, to the client. */
    void sync() {
        // Only the 36 main slots are copied, and only after each command. The game also syncs
        // armour and offhand and sends changes as they happen.
        for (int i = 0; i < 36; i++) mc.player.getInventory().setItem(i, sp.getInventory().getItem(i).copy());
        if (sp.containerMenu != null && mc.player.containerMenu != null)
            for (int i = 0; i < sp.containerMenu.slots.size(); i++) mc.player.containerMenu.getSlot(i).set(sp.containerMenu.getSlot(i).getItem().copy());
    }

    private IItemHandler items(String[] a) { return server.m_7702_(pos(a, 1)).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null); }
    private static int num(String[] a, int i) { return Integer.parseInt(a[i]); }
    private static BlockPos pos(String[] a, int i) { return new BlockPos(num(a, i), num(a, i + 1), num(a, i + 2)); }
    private static String name(Object o) { return o == null ? "none" : o.getClass().getSimpleName(); }
}
