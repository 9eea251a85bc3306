// Part of the stand-in for Minecraft/Forge: a player's connection; title packets show on the player.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;

public record ServerGamePacketListenerImpl(ServerPlayer player) {
    public void m_9829_(Packet packet) {
        if (packet instanceof ClientboundSetTitleTextPacket title) player.seen.add("title: " + title.text().getString());
        if (packet instanceof ClientboundSetSubtitleTextPacket subtitle) player.seen.add("subtitle: " + subtitle.text().getString());
    }
}
