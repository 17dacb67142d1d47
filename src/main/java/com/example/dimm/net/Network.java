/*
 * Owns the mod's single network channel and registers its messages on it. Both sides accept only
 * protocol "1", so changing PROTOCOL shuts out peers still on the old value. init must run once
 * during setup. Message ids come from a counter in call order, so registrations must happen in the
 * same order on client and server.
 */
package com.example.dimm.net;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Network {
    public static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("dimm", "main"))
            .networkProtocolVersion(() -> PROTOCOL)
            .clientAcceptedVersions(v -> PROTOCOL.equals(v))
            .serverAcceptedVersions(v -> PROTOCOL.equals(v))
            .simpleChannel();
    private static int id = 0;
    public static void init() {
        CHANNEL.messageBuilder(MinerToggleC2SPacket.class, nextId())
                .encoder(MinerToggleC2SPacket::encode)
                .decoder(MinerToggleC2SPacket::decode)
                .consumerMainThread(MinerToggleC2SPacket::handle)
                .add();
    }
    /**
     * Post-increment, so the first message registered gets id 0.
     */
    private static int nextId() { return id++; }
}
