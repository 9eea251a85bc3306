/*
 * Runs every test against the same loaded game but a fresh world in a temporary folder, with a
 * player named Player. Helpers drive client ticks, search text seen by the server and client
 * players and text drawn in the frame, scan blocks around the origin, and read what the test
 * appended to the desktop log.
 */
package com.example.younaev;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod as the host does (once a JVM: each test class runs in its own) and starts a new world for each test. */
abstract class Game {
    static final Minecraft mc = Main.load();
    private static final Path DESKTOP = Path.of(System.getProperty("user.home"), "Desktop", "YouNaev.txt");
    @TempDir
    Path world;
    ServerPlayer player;
    ServerLevel level;
    private int desktopMark;

    @BeforeEach
    void startWorld() {
        // Marks the log length before the world starts, so newDesktop returns only text written
        // during this test. This relies on the file only growing after this point.
        desktopMark = desktop().length();
        player = Main.startWorld(mc, world, "Player");
        level = (ServerLevel) player.m_9236_();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) mc.runTick();
    }

    boolean tickUntil(int maxTicks, BooleanSupplier done) {
        // done is checked before each tick and once more at the end. The result is true without
        // ticking if done already holds, otherwise whether it holds after at most maxTicks ticks.
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) mc.runTick();
        return done.getAsBoolean();
    }

    boolean saw(String text) {
        // Substring match over both players' seen lines, so text recorded on either side counts.
        return Stream.concat(player.seen.stream(), mc.f_91074_.seen.stream()).anyMatch(line -> line.contains(text));
    }

    boolean drawn(String text) {
        return mc.frame.drawn.stream().anyMatch(line -> line.contains(text));
    }

    /** Whether any block at height y within radius of x=0, z=0 passes the test. */
    boolean anyBlock(int radius, int y, Predicate<BlockPos> test) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (test.test(new BlockPos(x, y, z))) return true;
            }
        }
        return false;
    }

    static String desktop() {
        try {
            return Files.readString(DESKTOP);
        } catch (IOException e) {
            // A missing or unreadable file reads as empty, so the mark is 0.
            return "";
        }
    }

    String newDesktop() {
        return desktop().substring(desktopMark);
    }

    List<YouNaevEntity> younaevs() {
        return level.m_8583_().stream().filter(YouNaevEntity.class::isInstance).map(YouNaevEntity.class::cast).toList();
    }
}
