// Stand-in for Minecraft's Connection: the in-process link between the server's player and the one client.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Connection {
    public final ServerPlayer player;
    private final Minecraft client;

    public Connection(ServerPlayer player, Minecraft client) { this.player = player; this.client = client; }

    /** On the client: the block changed, then the block entity's update packet, if it sends one. */
    public void blockChanged(BlockPos pos, BlockState state, BlockEntity serverBlockEntity) {
        if (!client.level.getBlockState(pos).equals(state)) client.level.setBlock(pos, state, 3);
        if (serverBlockEntity != null && serverBlockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket pkt
                && client.level.m_7702_(pos) != null) client.level.m_7702_(pos).onDataPacket(this, pkt);
    }

    /** On the client: the menu is made from the server's buffer and its screen opens. */
    public <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, int id, Component title, FriendlyByteBuf buf) {
        T menu = type.create(id, client.player.getInventory(), buf);
        client.player.containerMenu = menu;
        client.setScreen(MenuScreens.create(type, menu, client.player.getInventory(), title));
    }
}
