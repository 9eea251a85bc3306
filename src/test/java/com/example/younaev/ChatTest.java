/*
 * Tests how the mod reacts to chat. The !статус command is swallowed and answered with phase, fear
 * points, deaths and presence. A knowledge-base question adds one point and gets a delayed reply
 * with a ghast sound. Plain text does nothing, and a bad word standing as a whole word adds 5 to
 * 10 points.
 */
package com.example.younaev;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ChatTest extends Game {
    @Test
    void statusCommandIsCancelledAndAnswered() {
        player.chat("!статус");
        assertFalse(saw("<Player>"));
        assertTrue(saw("Фаза: §c1 §7(Эхо)") && saw("Очки страха: §c0") && saw("Смертей: §c0") && saw("YouNaev активен: §c§4НЕТ"));
    }

    @Test
    void knowledgeBaseRepliesLaterOnTheServerThreadWithASound() throws InterruptedException {
        long start = System.nanoTime();
        player.chat("Кто ты?");
        assertEquals(1, YouNaevState.horrorPoints);
        // Polls in real time for up to 3 s and ticks between sleeps so the reply can arrive. The
        // reply must then have taken at least 0.6 s.
        while (!saw("[YouNaev]") && System.nanoTime() - start < 3_000_000_000L) {
            tick(1);
            Thread.sleep(10);
        }
        assertTrue(saw("§c[YouNaev] §fЯ — системная ошибка, обретшая волю."));
        assertTrue(System.nanoTime() - start >= 600_000_000L);
        assertTrue(saw("sound: minecraft:entity.ghast.hurt"));
    }

    @Test
    void textWithNoKeyGetsNoReply() throws InterruptedException {
        player.chat("привет");
        Thread.sleep(1700);
        tick(2);
        assertFalse(saw("[YouNaev]"));
        assertEquals(0, YouNaevState.horrorPoints);
    }

    @Test
    void badWordsFeedFear() {
        player.chat("ТЫ ИДИОТ");
        assertTrue(YouNaevState.horrorPoints >= 5 && YouNaevState.horrorPoints <= 10);
        assertTrue(saw("Твои слова питают страх. +" + YouNaevState.horrorPoints + " очков."));
    }

    @Test
    void badWordMustStandAsAWholeWord() {
        player.chat("идиотский день");
        assertEquals(0, YouNaevState.horrorPoints);
    }
}
