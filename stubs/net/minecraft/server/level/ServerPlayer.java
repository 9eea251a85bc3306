// Part of the stand-in for Minecraft/Forge: a player on the server, with the host actions that post Forge's events.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public void chat(String text) {
        if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(this, text))) {
            m_20194_().m_6846_().m_240416_(Component.m_237113_("<" + m_7755_().getString() + "> " + text), false);
        }
    }

    /**
     * Only posts the event; nothing is used or placed, unlike the game's interaction.
     */
    public void useItemOn(BlockPos pos) { MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos)); }

    public void destroyBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(m_9236_(), pos, state, this))) m_9236_().m_46961_(pos, true);
    }

    public void stopSleepInBed() { MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this)); }
}
