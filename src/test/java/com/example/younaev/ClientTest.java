/*
 * Checks the client side. The entity, both blocks and the younaev:main channel must be registered.
 * Opening the vanilla title screen must give the custom menu, whose three buttons lead to the
 * world list, the server list and quitting. Screamers, the fake crash screen and the finale must
 * each last a set number of client ticks.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import com.example.younaev.client.YouNaevScreamerManager;
import com.example.younaev.client.gui.CustomMainMenu;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ClientTest extends Game {
    @Test
    void modLoadsItsEntityBlocksAndChannel() {
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("younaev", "younaev_entity")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("younaev", "younaev_heart")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("younaev", "horror_trigger")));
        assertNotNull(NetworkRegistry.CHANNELS.get(new ResourceLocation("younaev", "main")));
    }

    @Test
    void customMenuReplacesTitleScreenAndItsButtonsWork() {
        // The TitleScreen set here must be swapped for CustomMainMenu, so the current screen is
        // checked rather than the argument.
        mc.m_91152_(new TitleScreen());
        assertInstanceOf(CustomMainMenu.class, mc.f_91080_);
        assertFalse(mc.isPaused());
        // One tick renders a frame. A texture absent from the resources would be recorded as
        // MISSING.
        tick(1);
        assertTrue(drawn("image younaev:textures/gui/menu_background.png") && drawn("image younaev:textures/gui/younaev_logo.png"));
        assertFalse(drawn("MISSING"));
        assertEquals(3, mc.f_91080_.f_169369_.size());
        mc.f_91080_.f_169369_.get(0).m_5691_();
        assertInstanceOf(SelectWorldScreen.class, mc.f_91080_);
        // The menu is reopened before each button because pressing one replaces the current
        // screen.
        mc.m_91152_(new TitleScreen());
        mc.f_91080_.f_169369_.get(1).m_5691_();
        assertInstanceOf(JoinMultiplayerScreen.class, mc.f_91080_);
        mc.m_91152_(new TitleScreen());
        mc.f_91080_.f_169369_.get(2).m_5691_();
        assertFalse(mc.running);
    }

    @Test
    void screamerShowsItsImageAndSoundFor30TicksNeverTheSameTwiceAndNotOverAnotherOverlay() {
        YouNaevScreamerManager.trigger(3);
        tick(29);
        assertTrue(drawn("image younaev:textures/screamers/screamer_3.png"));
        assertTrue(saw("sound: younaev:scream_3"));
        tick(1);
        assertFalse(drawn("screamer"));
        // A repeat trigger(3) must pick a different screamer, so only the prefix is matched and
        // screamer_3.png is excluded.
        YouNaevScreamerManager.trigger(3);
        tick(1);
        assertTrue(drawn("screamer_") && !drawn("screamer_3.png"));
        tick(30);
        // While the crash screen is up, a newly triggered screamer must not be drawn over it.
        YouNaevScreamerManager.triggerCrashScreen();
        YouNaevScreamerManager.trigger(4);
        tick(1);
        assertFalse(drawn("screamer_"));
    }

    @Test
    void crashScreenFor80TicksAndFinaleTextsOver200() {
        // The crash screen must last exactly 80 ticks. The finale texts must be visible at ticks
        // 1, 101 and 151 and gone by tick 200.
        YouNaevScreamerManager.triggerCrashScreen();
        tick(79);
        assertTrue(drawn("Я_ВСЕ_ЕЩЁ_ЗДЕСЬ"));
        tick(1);
        assertFalse(drawn("Я_ВСЕ_ЕЩЁ_ЗДЕСЬ"));
        YouNaevScreamerManager.triggerFinale();
        tick(1);
        assertTrue(drawn("СМЕРТЬ..?"));
        tick(100);
        assertTrue(drawn("Я спасу тебя..."));
        tick(50);
        assertTrue(drawn("[СИСТЕМА ВОССТАНОВЛЕНА]"));
        tick(49);
        assertFalse(drawn("СИСТЕМА"));
    }
}
