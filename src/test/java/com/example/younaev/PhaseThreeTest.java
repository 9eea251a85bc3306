package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PhaseThreeTest extends Game {
    boolean dirtPlaced() {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (level.m_8055_(new BlockPos(x, 64, z)).m_60734_() == Blocks.f_50493_) return true;
            }
        }
        return false;
    }

    @Test
    void mimicryPhantomCallsForHelpDriftsPlacesDirtAndVanishesWithAScreamer() {
        YouNaevState.youNaevCooldown = Integer.MAX_VALUE;
        YouNaevState.addPoints(100);
        assertTrue(tickUntil(4000, () -> saw("chat: §7[Steve] §fПомоги мне!")));
        ArmorStand phantom = (ArmorStand) level.m_8583_().stream().filter(ArmorStand.class::isInstance).findFirst().orElseThrow();
        assertEquals("Steve", phantom.m_7770_().getString());
        assertEquals(Items.f_42680_, phantom.m_6844_(EquipmentSlot.HEAD).m_41720_());
        float distance = player.m_20270_(phantom);
        tick(5);
        assertTrue(player.m_20270_(phantom) < distance);
        assertTrue(tickUntil(390, this::dirtPlaced));
        assertTrue(tickUntil(400, phantom::m_213877_));
        assertTrue(drawn("screamers/screamer_"));
    }
}
