/*
 * An empty message whose arrival alone makes YouNaevScreamerManager show its crash screen.
 */
package com.example.younaev.network;

import com.example.younaev.client.YouNaevScreamerManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class CrashPacket {
    public CrashPacket() {
    }

    public CrashPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Network handlers run off the game thread, so the screen change is queued onto the main
        // thread.
        ctx.get().enqueueWork(YouNaevScreamerManager::triggerCrashScreen);
        ctx.get().setPacketHandled(true);
    }
}
