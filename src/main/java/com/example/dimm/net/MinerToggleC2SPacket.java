/*
 * Carries a block position from client to server, asking the miner there to flip its silk setting.
 * encode and decode write and read only the position, so the two must stay in step. handle runs
 * the work as a queued task and drops the request when there is no sender, the level check on the
 * position fails, or the player is too far from the block.
 */
package com.example.dimm.net;

import com.example.dimm.world.MinerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class MinerToggleC2SPacket {
    private final BlockPos pos;
    public MinerToggleC2SPacket(BlockPos pos) { this.pos = pos; }
    public static void encode(MinerToggleC2SPacket msg, FriendlyByteBuf buf) { buf.m_130064_(msg.pos); }
    public static MinerToggleC2SPacket decode(FriendlyByteBuf buf) { return new MinerToggleC2SPacket(buf.m_130135_()); }
    public static void handle(MinerToggleC2SPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayer sp = c.getSender();
            if (sp == null) return;
            if (!sp.m_9236_().m_46749_(msg.pos)) return;
            // The 0.5 offsets measure to the block's centre, and any result above 64.0 ignores the
            // request.
            if (sp.m_20275_(msg.pos.m_123341_() + 0.5D, msg.pos.m_123342_() + 0.5D, msg.pos.m_123343_() + 0.5D) > 64.0D) return;
            if (sp.m_9236_().m_7702_(msg.pos) instanceof MinerBlockEntity be) {
                be.toggleSilk();
            }
        });
        // The packet is marked handled at once, outside the queued task, so it counts as consumed
        // even when a check later rejects it.
        c.setPacketHandled(true);
    }
}
