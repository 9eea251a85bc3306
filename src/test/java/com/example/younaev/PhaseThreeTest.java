/*
 * Tests phase three, reached at 100 points. An armor stand named Steve with an item on its head
 * calls for help in chat and moves toward the player. It places dirt within 2 blocks of the
 * origin, then vanishes with a screamer. If the stand is removed early, the call must come again
 * within 2000 ticks.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PhaseThreeTest extends Game {
    @Test
    void mimicryPhantomCallsForHelpDriftsPlacesDirtAndVanishesWithAScreamer() {
        YouNaevState.youNaevCooldown = Integer.MAX_VALUE;
        YouNaevState.addPoints(100);
        assertTrue(tickUntil(4000, () -> saw("chat: §7[Steve] §fПомоги мне!")));
        ArmorStand phantom = (ArmorStand) level.m_8583_().stream().filter(ArmorStand.class::isInstance).findFirst().orElseThrow();
        assertEquals("Steve", phantom.m_7770_().getString());
        assertEquals(Items.f_42680_, phantom.m_6844_(EquipmentSlot.HEAD).m_41720_());
        // Five ticks are enough to see the phantom come closer.
        float distance = player.m_20270_(phantom);
        tick(5);
        assertTrue(player.m_20270_(phantom) < distance);
        assertTrue(tickUntil(390, () -> anyBlock(2, 64, pos -> level.m_8055_(pos).m_60734_() == Blocks.f_50493_)));
        assertTrue(tickUntil(400, phantom::m_213877_));
        assertTrue(drawn("screamers/screamer_"));
    }

    @Test
    void mimicryStartsAgainWhenThePhantomIsGoneBeforeItsTime() {
        YouNaevState.youNaevCooldown = Integer.MAX_VALUE;
        YouNaevState.addPoints(100);
        assertTrue(tickUntil(4000, () -> saw("Помоги мне!")));
        level.m_8583_().stream().filter(ArmorStand.class::isInstance).forEach(Entity::m_146870_);
        // Clearing the seen lines makes the next match come from a new call, not the first one.
        player.seen.clear();
        assertTrue(tickUntil(2000, () -> saw("Помоги мне!")));
    }
}
