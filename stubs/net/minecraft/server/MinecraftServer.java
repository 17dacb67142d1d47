// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    private final LootDataManager lootData = new LootDataManager();
    private final ServerLevel overworld;

    /**
     * Holds only an overworld seeded directly, where Minecraft's server has a level for each
     * dimension.
     */
    public MinecraftServer(long seed) { overworld = new ServerLevel(this, RandomSource.create(seed)); }

    public ServerLevel overworld() { return overworld; }
    public LootDataManager m_278653_() { return lootData; }
}
