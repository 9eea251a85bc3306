/*
 * Owns the mod's one network channel: register builds it and assigns packet ids, and sendToPlayer
 * delivers a message to one player.
 */
package com.example.younaev.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class YouNaevNetwork {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel CHANNEL;

    public static void register() {
        // Both sides report version "1" and accept a peer only if its string equals that.
        CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("younaev", "main"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // Ids follow registration order, ScreamerPacket 0 and CrashPacket 1, so both sides must
        // register in this same order.
        int id = 0;
        CHANNEL.registerMessage(id++, ScreamerPacket.class, ScreamerPacket::encode, ScreamerPacket::new, ScreamerPacket::handle);
        CHANNEL.registerMessage(id++, CrashPacket.class, CrashPacket::encode, CrashPacket::new, CrashPacket::handle);
    }

    /**
     * CHANNEL stays null until register has run during common setup, so a call before then fails.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
