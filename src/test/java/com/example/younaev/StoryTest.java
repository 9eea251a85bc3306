/*
 * Tests the day-driven story in WeW1919StoryHandler. Day 2 logs the new day and plays a dialog.
 * Day 5 places a structure 495 to 1005 blocks out and gives a code word. Six code words advance
 * six stages, and breaking the heart afterwards ends the story, which stays ended after a reload.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;

class StoryTest extends Game {
    /**
     * Ticks once before and after jumping to the day's start, so the change is seen. Day 2 is time
     * 48000.
     */
    void goToDay(int day) {
        tick(1);
        level.m_8615_(day * 24000L);
        tick(1);
    }

    @Test
    void newDayIsLoggedAndDayTwoBringsTheDialog() {
        goToDay(2);
        assertTrue(newDesktop().contains("=== НАСТУПИЛ ДЕНЬ 2 ==="));
        assertTrue(saw("[WeW1919] §f...по... м...ги... о...") && saw("Какой ты жалкий, даже нормально умереть не смог."));
    }

    @Test
    void dayFivePlacesTheFirstStructureFarAway() {
        goToDay(5);
        String placed = level.m_215082_().placed.get(0);
        assertTrue(placed.startsWith("younaev:structure_day5 at "));
        // The entry reads "younaev:structure_day5 at x, y, z". Dropping the 26-character prefix
        // leaves the coordinates, and x and z give the horizontal distance.
        String[] xyz = placed.substring(26).split(", ");
        double distance = Math.hypot(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[2]));
        assertTrue(distance >= 495 && distance <= 1005);
        assertTrue(saw("Ищи по координатам §e" + String.join(" ", xyz)));
        assertTrue(newDesktop().contains("Кодовое слово для этого этапа: ПОМНИ"));
    }

    @Test
    void onlyTheStagesCodeWordInAnyCaseMovesTheStoryOn() {
        goToDay(5);
        // A wrong word passes as normal chat and progress stays 0/6. The right word in lower case
        // is swallowed and gives 1/6, followed by a screamer and darkness, with younaev 3 blocks
        // away.
        player.chat("ОБЕЩАНИЕ");
        assertTrue(saw("<Player> ОБЕЩАНИЕ"));
        assertEquals("День 5, этап 0/6", WeW1919StoryHandler.getProgressInfo());
        player.chat("помни");
        assertFalse(saw("<Player> помни"));
        assertEquals("День 5, этап 1/6", WeW1919StoryHandler.getProgressInfo());
        tick(1);
        assertTrue(drawn("screamers/screamer_") && saw("effect: darkness"));
        YouNaevEntity angry = younaevs().get(0);
        assertEquals(3, player.m_20270_(angry), 0.01);
    }

    @Test
    void breakingTheHeartAfterTheLastWordEndsTheStoryForGood() {
        String[] words = {"ПОМНИ", "ОБЕЩАНИЕ", "СВОБОДА", "НАДЕЖДА", "ИСКУПЛЕНИЕ", "ТИШИНА"};
        for (int stage = 0; stage < 6; stage++) {
            // Stage n is said on day 5(n+1), that is days 5, 10, ..., 30.
            goToDay(5 * (stage + 1));
            player.chat(words[stage]);
        }
        assertTrue(saw("уничтожь сердце YouNaev в центре!"));
        assertTrue(level.m_215082_().placed.get(5).startsWith("younaev:structure_day30"));
        BlockPos heart = new BlockPos(3, 64, 0);
        level.m_7731_(heart, YouNaev.YOUNAEV_HEART.get().m_49966_(), 3);
        player.destroyBlock(heart);
        // After 16 ticks the player must move upward at 1.2 per tick. After 130 ticks the ending
        // follows, every younaev is gone, and !статус becomes plain chat.
        tick(16);
        assertEquals(1.2, player.m_20184_().f_82480_, 0.001);
        assertTrue(saw("particles: flash") && saw("sound: minecraft:entity.generic.explode"));
        tick(114);
        assertTrue(saw("sound: younaev:scream_10") && saw("effect: blindness"));
        assertTrue(saw("title: §b§lСИСТЕМА ВОССТАНОВЛЕНА") && saw("subtitle: §fYouNaev был удален из ядра сервера."));
        assertTrue(younaevs().isEmpty());
        assertTrue(newDesktop().contains("ИСТОРИЯ ЗАВЕРШЕНА") && newDesktop().contains("Длительность сессии"));
        assertEquals("ИСТОРИЯ ЗАВЕРШЕНА", WeW1919StoryHandler.getProgressInfo());
        player.chat("!статус");
        assertTrue(saw("<Player> !статус") && !saw("Фаза"));
        Main.startWorld(mc, world, "Player");
        assertTrue(WeW1919StoryHandler.isStoryFinished());
    }
}
