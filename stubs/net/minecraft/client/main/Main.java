// Part of the stand-in for Minecraft/Forge: the start. Loads the mod, opens the title screen, runs one singleplayer world
// 20 ticks a second, sends each typed line as the player's chat and prints what the player sees.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Main {
    private static final String END_OF_INPUT = "\0";

    public static Minecraft load() {
        ModLoader.load(Dist.CLIENT);
        return new Minecraft(new Window(427, 240));
    }

    public static ServerPlayer startWorld(Minecraft minecraft, Path worldFolder, String name) {
        minecraft.server = new MinecraftServer(worldFolder);
        ServerPlayer player = new ServerPlayer(minecraft.server.m_129783_(), name);
        player.m_6034_(0.5, 64, 0.5);
        minecraft.server.m_6846_().placeNewPlayer(player);
        minecraft.f_91074_ = new LocalPlayer(minecraft.server.m_129783_(), name);
        minecraft.m_91152_(null);
        return player;
    }

    /**
     * The game's real entry point parses launch options and opens a window; this one drives the
     * client from the console instead, taking one typed line per 50 ms tick and handling /stop and
     * /time set itself rather than as server commands.
     */
    public static void main(String[] args) throws InterruptedException {
        Minecraft minecraft = load();
        minecraft.m_91152_(new TitleScreen());
        minecraft.runTick();
        System.out.println("== Screen: " + minecraft.f_91080_.title.getString() + (minecraft.isPaused() ? " (pauses the game)" : ""));
        minecraft.frame.drawn.forEach(line -> System.out.println("   " + plain(line)));

        ServerPlayer player = startWorld(minecraft, Path.of("run", "world"), "Player");
        LocalPlayer client = minecraft.f_91074_;
        System.out.println("== World loaded. Type chat lines, /time set N or /stop.");
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (IOException ignored) {}
            input.add(END_OF_INPUT);
        });
        reader.setDaemon(true);
        reader.start();

        int ticksLeft = -1, shownServer = 0, shownClient = 0;
        List<String> overlay = List.of();
        while (minecraft.running && ticksLeft != 0) {
            String line = input.poll(); // one line a tick
            if (line != null) {
                if (line.equals(END_OF_INPUT)) ticksLeft = 40; // two more seconds for replies that are on their way
                else if (line.equals("/stop")) minecraft.m_91395_();
                else if (line.matches("/time set \\d+")) minecraft.server.m_129783_().m_8615_(Long.parseLong(line.substring(10)));
                else player.chat(line);
            }
            minecraft.runTick();
            for (; shownServer < player.seen.size(); shownServer++) System.out.println("[seen] " + plain(player.seen.get(shownServer)));
            for (; shownClient < client.seen.size(); shownClient++) System.out.println("[client] " + plain(client.seen.get(shownClient)));
            if (!minecraft.frame.drawn.equals(overlay)) {
                overlay = minecraft.frame.drawn;
                System.out.println("[drawn] " + (overlay.isEmpty() ? "nothing" : plain(String.join(" | ", overlay))));
            }
            if (ticksLeft > 0) ticksLeft--;
            Thread.sleep(50);
        }
        minecraft.server.stop();
        System.exit(0);
    }

    private static String plain(String text) { return text.replaceAll("§.", ""); }
}
