/*
 * A message carrying a single int id, which its handler passes to YouNaevScreamerManager.trigger
 * on the main thread.
 */
package com.example.younaev.network;

import com.example.younaev.client.YouNaevScreamerManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ScreamerPacket {
    private final int id;

    public ScreamerPacket(int id) {
        this.id = id;
    }

    /**
     * Reads exactly what encode writes, one four-byte int, so the two must change together.
     */
    public ScreamerPacket(FriendlyByteBuf buf) {
        this.id = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(id);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> YouNaevScreamerManager.trigger(id));
        ctx.get().setPacketHandled(true);
    }
}
