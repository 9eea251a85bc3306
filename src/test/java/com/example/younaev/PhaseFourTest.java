/*
 * Tests phase four, reached at 130 points. With nine distinct items in the hotbar, their order
 * must change within 800 ticks. Then "беги" must be posted in chat as the player, together with a
 * darkness effect.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class PhaseFourTest extends Game {
    List<ItemStack> hotbar() {
        return IntStream.range(0, 9).mapToObj(player.m_150109_()::m_8020_).toList();
    }

    @Test
    void interferencePhaseShufflesTheHotbarAndSpeaksForThePlayer() {
        for (int slot = 0; slot < 9; slot++) player.m_150109_().m_6836_(slot, new ItemStack(new Item("item" + slot)));
        List<ItemStack> before = hotbar();
        YouNaevState.addPoints(130);
        assertTrue(tickUntil(800, () -> !hotbar().equals(before)));
        assertTrue(tickUntil(6000, () -> saw("chat: §7[Player] §4беги")));
        assertTrue(saw("effect: darkness"));
    }
}
