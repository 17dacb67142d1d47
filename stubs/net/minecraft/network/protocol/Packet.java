// Stand-in for Minecraft's Packet: a message sent over a connection.
package net.minecraft.network.protocol;

public interface Packet {}
