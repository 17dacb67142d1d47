// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server, RandomSource random) { super(false, random); this.server = server; }

    public MinecraftServer m_7654_() { return server; }

    @Override public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Tells every listed player at once; Minecraft tells only players tracking the chunk.
        for (ServerPlayer p : players) p.connection.blockChanged(pos, newState, m_7702_(pos));
    }
}
