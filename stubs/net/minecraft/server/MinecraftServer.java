// Part of the stand-in for Minecraft/Forge: the singleplayer server with one overworld; a tick runs queued tasks, then the tick events around the level tick.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld;

    public MinecraftServer(Path worldFolder) {
        overworld = new ServerLevel(this, worldFolder);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(overworld));
    }

    public ServerLevel m_129783_() { return overworld; }
    /**
     * A real server also lists the Nether and the End; only the overworld exists here.
     */
    public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }
    public PlayerList m_6846_() { return playerList; }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public void m_5705_(BooleanSupplier hasTimeLeft) {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * The real stop also saves the world and disconnects players.
     */
    public void stop() { overworld.m_8895_().m_78151_(); }
}
