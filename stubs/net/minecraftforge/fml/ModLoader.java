// Stand-in for Forge's mod loading: finds each @Mod class among the compiled classes, constructs it,
// registers its mod-bus subscribers and fires the mod bus events in Forge's order.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    /** Loads the mods once per run of the game. */
    public static synchronized void loadMods() throws Exception {
        if (loaded) return;
        loaded = true;
        Blocks.f_50016_.m_5456_(); // registers the vanilla blocks, then the vanilla items
        List<Class<?>> classes = scan(Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        List<IEventBus> buses = new ArrayList<>();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            IEventBus bus = new EventBus();
            FMLJavaModLoadingContext.begin(bus);
            c.getConstructor().newInstance();
            for (Class<?> s : classes) {
                Mod.EventBusSubscriber sub = s.getAnnotation(Mod.EventBusSubscriber.class);
                // Subscribers for the Forge bus are registered nowhere, unlike Forge, which puts
                // them on its game event bus.
                if (sub != null && sub.modid().equals(mod.value()) && sub.bus() == Mod.EventBusSubscriber.Bus.MOD) bus.register(s);
            }
            buses.add(bus);
        }
        ModLoadingContext.get().configs.forEach(spec -> spec.load());
        // Only four registries get a RegisterEvent, while Forge fires one for every registry.
        post(buses, new RegisterEvent(ForgeRegistries.BLOCKS));
        post(buses, new RegisterEvent(ForgeRegistries.ITEMS));
        post(buses, new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
        post(buses, new RegisterEvent(ForgeRegistries.MENU_TYPES));
        post(buses, new FMLCommonSetupEvent());
        // Fired on every run here, while Forge fires client setup only on the client.
        post(buses, new FMLClientSetupEvent());
        CreativeModeTabs.TABS.forEach((key, tab) -> post(buses, new BuildCreativeModeTabContentsEvent(key, tab)));
    }

    private static void post(List<IEventBus> buses, Event event) { buses.forEach(b -> b.post(event)); }

    private static List<Class<?>> scan(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
