// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements Iterable<V> {
    private final ResourceKey<ForgeRegistry<V>> key;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    ForgeRegistry(String name) { key = ResourceKey.create("root", name); }

    public void register(ResourceLocation name, V value) {
        if (byName.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name);
        // One value under two names is accepted, and getKey gives the later; Forge refuses it.
        names.put(value, name);
    }
    public V getValue(ResourceLocation name) { return byName.get(name); }
    public ResourceLocation getKey(V value) { return names.get(value); }
    public ResourceKey<ForgeRegistry<V>> getRegistryKey() { return key; }
    @Override public Iterator<V> iterator() { return byName.values().iterator(); }
}
