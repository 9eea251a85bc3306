/*
 * With nothing else done, younaev must start hunting the only player within 30000 ticks. It must
 * log the hunt to the desktop file and set itself present.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import com.example.younaev.managers.CreepingManager;

import org.junit.jupiter.api.Test;

class HuntTest extends Game {
    @Test
    void younaevHuntsARandomPlayerNowAndThen() {
        assertTrue(tickUntil(30000, () -> CreepingManager.activePlayerUUID != null));
        assertEquals(player.m_20148_(), CreepingManager.activePlayerUUID);
        assertTrue(newDesktop().contains("YouNaev начал охоту за Player"));
        assertTrue(YouNaevState.isYouNaevPresent);
    }
}
