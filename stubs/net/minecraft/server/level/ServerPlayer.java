// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public Connection connection;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }
    public int nextContainerCounter() { containerCounter = containerCounter % 100 + 1; return containerCounter; }
}
