/*
 * Appends time-stamped lines to a text file in the Desktop folder under the user's home directory,
 * and can add one line giving the time since the class was first used.
 */
package com.example.younaev.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DesktopWriter {
    private static final Path FILE = Path.of(System.getProperty("user.home"), "Desktop", "YouNaev.txt");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Taken when the class is initialized, on its first use, so the session duration is measured
     * from then rather than from game start.
     */
    private static final long START_MILLIS = System.currentTimeMillis();

    public static void writeScaryMessage(String message) {
        try {
            Files.createDirectories(FILE.getParent());
            // CREATE with APPEND makes the file on the first call and adds to its end on later
            // ones.
            Files.writeString(FILE, "[" + LocalDateTime.now().format(TIME) + "] " + message + System.lineSeparator(),
                    StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ignored) {
            // The desktop log never stops the game
        }
    }

    public static void writeSessionDuration() {
        long seconds = (System.currentTimeMillis() - START_MILLIS) / 1000;
        // For 3725 seconds: 3725 / 3600 = 1 h, 3725 / 60 % 60 = 2 min, 3725 % 60 = 5 s.
        writeScaryMessage(String.format("Длительность сессии: %d ч %d мин %d сек", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
