// Stand-in for Minecraft's client: one player in the client level, the open screen, and the integrated server
// with the server's copy of that player, joined by a connection.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public final MinecraftServer server;
    public final Level level;
    public final Player player;
    public final Connection connection;
    public Screen screen;

    /** Starts a single-player game whose server level is seeded with the given seed. */
    public Minecraft(long seed) {
        instance = this;
        server = new MinecraftServer(seed);
        level = new Level(true, RandomSource.create(seed));
        player = new Player(level);
        ServerPlayer serverPlayer = new ServerPlayer(server.overworld());
        connection = new Connection(serverPlayer, this);
        serverPlayer.connection = connection;
        server.overworld().players.add(serverPlayer);
    }

    public static Minecraft getInstance() { return instance; }
    /** A GUI-scaled window of 320 by 240. */
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(320, 240); }
    public void tick() { server.overworld().tick(); level.tick(); }
}
