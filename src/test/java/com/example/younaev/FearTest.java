/*
 * Tests the fear score in YouNaevState: which game events raise or lower horrorPoints, and how
 * addPoints and reducePoints clamp it to 0..200 and set currentPhase. It also checks that a phase
 * change is logged with a timestamp to the desktop file, and that points, phase and deaths survive
 * reloading the world.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

class FearTest extends Game {
    @Test
    void killsTimeWalkingSleepLightAndDeathMoveFear() {
        Mob pig = EntityType.f_20510_.m_20615_(level);
        level.m_7967_(pig);
        pig.m_6469_(new DamageSource(player), 100);
        int points = YouNaevState.horrorPoints;
        assertTrue(points >= 5 && points <= 10);
        tick(1);
        player.m_6034_(200.5, 64, 0.5);
        tick(1);
        assertEquals(points + 1, YouNaevState.horrorPoints);
        player.stopSleepInBed();
        assertEquals(0, YouNaevState.horrorPoints);
        tickUntil(2400, () -> level.m_46467_() == 2400);
        assertEquals(5, YouNaevState.horrorPoints);
        level.setBlockLight(player.m_20183_(), 15);
        tick(100);
        assertEquals(4, YouNaevState.horrorPoints);
        player.m_6469_(player.m_269291_().m_269425_(), 1000);
        assertEquals(1, YouNaevState.deathCount);
    }

    @Test
    void pointsClampAndPhasesFollowThresholds() {
        // Each pair is points added and the expected phase. Running totals 49, 50, 99, 100, 130,
        // 180 give phases 1, 2, 2, 3, 4, 5, so 50 and 100 are exact thresholds. The final +500 is
        // capped at 200.
        int[][] steps = {{49, 1}, {1, 2}, {49, 2}, {1, 3}, {30, 4}, {50, 5}, {500, 5}};
        for (int[] step : steps) {
            YouNaevState.addPoints(step[0]);
            assertEquals(step[1], YouNaevState.currentPhase);
        }
        assertEquals(200, YouNaevState.horrorPoints);
        YouNaevState.reducePoints(1000);
        assertEquals(0, YouNaevState.horrorPoints);
        assertEquals(1, YouNaevState.currentPhase);
    }

    @Test
    void phaseChangeIsWrittenWithItsTimeToTheDesktop() {
        YouNaevState.addPoints(50);
        assertTrue(newDesktop().matches("(?s)\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d] Переход на фазу: Искажение\\R.*"));
    }

    @Test
    void progressComesBackWhenTheWorldIsLoadedAgain() {
        YouNaevState.addPoints(120);
        player.m_6469_(player.m_269291_().m_269425_(), 1000);
        tick(20);
        Main.startWorld(mc, world, "Player");
        assertEquals(120, YouNaevState.horrorPoints);
        assertEquals(3, YouNaevState.currentPhase);
        assertEquals(1, YouNaevState.deathCount);
    }
}
