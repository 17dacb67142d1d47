// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();

    public static class ChannelBuilder {
        private final ResourceLocation name;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }
        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }
        /** The stand-in's client and server are one program, so their versions always agree. */
        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { return this; }
        /**
         * Predicates are ignored here too; Forge tests the peer's version with them.
         */
        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { return this; }

        /**
         * A repeated name overwrites here; Forge rejects a duplicate channel.
         */
        public SimpleChannel simpleChannel() {
            SimpleChannel channel = new SimpleChannel();
            CHANNELS.put(name, channel);
            return channel;
        }
    }
}
