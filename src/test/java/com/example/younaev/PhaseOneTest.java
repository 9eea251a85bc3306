/*
 * Tests phase one, the starting phase, with the younaev cooldown at its maximum. A still, no-AI
 * younaev appears about 10 blocks away and vanishes with a screamer when the player steps within 2
 * blocks. Another appears within 2.5 blocks and is gone 21 ticks later. Then a КЛИКНИ МЕНЯ sign
 * appears within 10 blocks, with sounds and a chat line.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.level.block.entity.SignBlockEntity;
import org.junit.jupiter.api.Test;

class PhaseOneTest extends Game {
    boolean signNearby() {
        // Scans the 21x21 square at height 64 for a sign whose first front line, unfiltered, is
        // exactly the formatted text.
        return anyBlock(10, 64, pos -> level.m_7702_(pos) instanceof SignBlockEntity sign
                && sign.m_277142_().m_277138_(0, false).getString().equals("§4§lКЛИКНИ МЕНЯ"));
    }

    @Test
    void echoPhaseSoundsWatchesSurprisesLeavesASignAndTalks() {
        YouNaevState.youNaevCooldown = Integer.MAX_VALUE;
        assertTrue(tickUntil(500, () -> younaevs().stream().anyMatch(y -> y.m_21525_() && Math.abs(player.m_20270_(y) - 10) < 1.5)));
        YouNaevEntity watcher = younaevs().get(0);
        player.m_6034_(watcher.m_20185_() + 2, 64, watcher.m_20189_());
        tick(1);
        assertTrue(watcher.m_213877_() && drawn("screamers/screamer_"));
        player.m_6034_(0.5, 64, 0.5);
        assertTrue(tickUntil(6000, () -> younaevs().stream().anyMatch(y -> player.m_20270_(y) < 2.5)));
        YouNaevEntity surprise = younaevs().stream().filter(y -> player.m_20270_(y) < 2.5).findFirst().orElseThrow();
        tick(21);
        assertTrue(surprise.m_213877_());
        assertTrue(tickUntil(7000, this::signNearby));
        assertTrue(saw("action bar: §4§l[???] §rЧто-то появилось неподалёку..."));
        assertTrue(saw("sound: minecraft:block.stone.step") && saw("sound: minecraft:block.wood.break"));
        assertTrue(saw("Ты думал, я ушёл?") || saw("Я всегда рядом...") || saw("Не оглядывайся."));
    }
}
