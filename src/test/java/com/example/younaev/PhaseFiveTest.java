/*
 * Tests phase five, reached by adding 200 points with the younaev cooldown at its maximum. The
 * finale attack counts down 15 seconds, then spawns younaev 30 blocks off with movement speed 0.6.
 * A block placed at 0, 64, -10 must be broken and the player killed. With the player invulnerable,
 * the phase fakes a crash screen and applies levitation.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import com.example.younaev.managers.CreepingManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PhaseFiveTest extends Game {
    @BeforeEach
    void agony() {
        YouNaevState.youNaevCooldown = Integer.MAX_VALUE;
        YouNaevState.addPoints(200);
    }

    @Test
    void finaleAttackCountsDownThenBreaksThroughAndKills() {
        BlockPos wall = new BlockPos(0, 64, -10);
        level.m_7731_(wall, Blocks.f_50493_.m_49966_(), 3);
        assertTrue(tickUntil(3000, () -> saw("Беги! У тебя есть 15 секунд!")));
        assertTrue(saw("chat: §c15 ..."));
        assertTrue(tickUntil(320, () -> CreepingManager.activeYouNaevUUID != null));
        Entity younaev = level.m_8791_(CreepingManager.activeYouNaevUUID);
        assertEquals(30, player.m_20270_(younaev), 0.01);
        assertEquals(0.6, ((YouNaevEntity) younaev).m_21051_(Attributes.f_22279_).m_22135_());
        // 11 ticks close only 0.5 blocks, yet the player must die within 100 more ticks.
        tick(11);
        assertEquals(29.5, player.m_20270_(younaev), 0.01);
        assertTrue(tickUntil(100, () -> !player.m_6084_()));
        assertTrue(level.m_46859_(wall));
        assertTrue(saw("Ты погиб. Я всё ещё здесь..."));
    }

    @Test
    void agonyFakesACrashAndLevitates() {
        player.m_20331_(true);
        assertTrue(tickUntil(5000, () -> drawn("Я_ВСЕ_ЕЩЁ_ЗДЕСЬ")));
        assertTrue(tickUntil(5000, () -> saw("effect: levitation")));
        assertTrue(player.m_6084_());
    }
}
