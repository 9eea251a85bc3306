/*
 * A block that reacts to an entity at its position: for a player on the server, it sends that
 * player a ScreamerPacket with a random image number and then removes itself, so each placed block
 * fires once.
 */
package com.example.younaev.blocks;

import com.example.younaev.network.ScreamerPacket;
import com.example.younaev.network.YouNaevNetwork;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HorrorTriggerBlock extends Block {
    /**
     * Shared by all instances of the block, and used only to pick the image number.
     */
    private static final Random R = new Random();

    public HorrorTriggerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Срабатывает только на сервере и только для игрока
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            
            // Генерируем случайное число от 1 до 10
            int randomImg = R.nextInt(10) + 1;
            
            // Отправляем пакет напрямую конкретному игроку
            YouNaevNetwork.sendToPlayer(new ScreamerPacket(randomImg), player);

            // Удаляем блок после срабатывания
            level.m_46961_(pos, false);
        }
        // The superclass method still runs for every entity, including after the block has just
        // been removed.
        super.m_141947_(level, pos, state, entity);
    }
}
