// Part of the stand-in for Minecraft/Forge: a packet sent to a client.
package net.minecraft.network.protocol;

public interface Packet {}
