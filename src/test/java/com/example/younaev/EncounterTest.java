/*
 * Tests the creeping encounter that a clicked sign starts. Each test first places a sign at 2, 64,
 * 0 and has the player use it. That removes the sign, shows an action-bar warning and spawns
 * younaev 20 blocks away. The tests then check its creeping and scare, its renderer, and the
 * horror trigger block.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import com.example.younaev.client.model.younaev_entity;
import com.example.younaev.client.renderer.YouNaevRenderer;
import com.example.younaev.managers.CreepingManager;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EncounterTest extends Game {
    final BlockPos sign = new BlockPos(2, 64, 0);

    @BeforeEach
    void clickSign() {
        tick(1);
        level.m_7731_(sign, Blocks.f_50095_.m_49966_(), 3);
        player.useItemOn(sign);
    }

    /**
     * Looks up the encounter's entity by the UUID that CreepingManager keeps. ServerLevel gives
     * null once that entity is gone.
     */
    Entity creeping() {
        return level.m_8791_(CreepingManager.activeYouNaevUUID);
    }

    @Test
    void clickingASignRemovesItAndStartsAnEncounter() {
        assertTrue(level.m_46859_(sign));
        assertTrue(saw("action bar: §4Ты совершил ошибку..."));
        assertEquals(player.m_20148_(), CreepingManager.activePlayerUUID);
        assertEquals(20, player.m_20270_(creeping()), 0.01);
        assertEquals(-19.5, creeping().m_20189_(), 0.01);
    }

    @Test
    void younaevFreezesWhileLookedAtAndCreepsUntilItScares() {
        Entity younaev = creeping();
        // Over 11 ticks it closes only 0.15 blocks. It must then hold that distance for 20 ticks
        // while the player looks at its eyes.
        tick(11);
        assertEquals(19.85, player.m_20270_(younaev), 0.01);
        player.m_7618_(EntityAnchorArgument.Anchor.EYES, younaev.m_146892_());
        tick(20);
        assertEquals(19.85, player.m_20270_(younaev), 0.01);
        // moveTo with yaw and pitch 0 turns the player's gaze away, so younaev must resume
        // creeping. It must reach its scare within 200 ticks, which removes it and clears the
        // active player.
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        assertTrue(tickUntil(200, younaev::m_213877_));
        assertTrue(drawn("screamers/screamer_"));
        assertTrue(saw("effect: darkness") && saw("sound: minecraft:entity.ghast.scream") && saw("sound: minecraft:block.end_portal.spawn"));
        assertNull(CreepingManager.activePlayerUUID);
    }

    @Test
    void younaevIsDrawnWithItsModelAndTexture() {
        YouNaevRenderer renderer = (YouNaevRenderer) mc.renderers.get(YouNaev.YOUNAEV_ENTITY.get());
        assertInstanceOf(younaev_entity.class, renderer.m_7200_());
        assertEquals(64, renderer.m_7200_().root.definition().textureWidth());
        tick(1);
        assertTrue(drawn("image younaev:textures/entity/younaev.png"));
    }

    @Test
    void steppingOnTheHorrorTriggerScreamsAndRemovesIt() {
        // The block goes directly under the player. Ending the encounter first leaves the trigger
        // as the only source of the screamer checked after one tick.
        BlockPos below = new BlockPos(0, 63, 0);
        level.m_7731_(below, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("younaev", "horror_trigger")).m_49966_(), 3);
        CreepingManager.endEncounter(level);
        tick(1);
        assertTrue(drawn("image younaev:textures/screamers/screamer_"));
        assertTrue(level.m_46859_(below));
    }
}
