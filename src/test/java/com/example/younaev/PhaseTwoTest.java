/*
 * Tests phase two, reached at 50 points. A mob other than younaev, with effect f_19619_ and no AI,
 * must face the player and vanish within 300 ticks. Later a block at height 63 within 5 blocks of
 * the origin is removed.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

class PhaseTwoTest extends Game {
    Mob mannequin() {
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof Mob mob && !(mob instanceof YouNaevEntity) && mob.m_21023_(MobEffects.f_19619_) && mob.m_21525_()) return mob;
        }
        return null;
    }


    @Test
    void distortionPhaseStaresWithFrozenAnimalsAndBreaksBlocks() {
        YouNaevState.youNaevCooldown = Integer.MAX_VALUE;
        YouNaevState.addPoints(50);
        assertTrue(tickUntil(3000, () -> mannequin() != null));
        Mob mannequin = mannequin();
        // The look vector dotted with the unit vector between their eyes must exceed 0.99, which
        // means facing within about 8 degrees.
        assertTrue(mannequin.m_20154_().m_82526_(player.m_146892_().m_82546_(mannequin.m_146892_()).m_82541_()) > 0.99);
        assertTrue(tickUntil(300, mannequin::m_213877_));
        assertTrue(tickUntil(3000, () -> anyBlock(5, 63, level::m_46859_)));
    }
}
