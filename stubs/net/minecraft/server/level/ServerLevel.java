// Part of the stand-in for Minecraft/Forge: the overworld of the server; its tick advances time and ticks entities.
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public ServerLevel(MinecraftServer server, Path worldFolder) {
        super(false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(worldFolder.resolve("data"));
    }

    @Override
    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public StructureTemplateManager m_215082_() { return structureManager; }
    public void m_8615_(long time) { dayTime = time; }

    /**
     * Every player gets the record, wherever they are; the real level sends only to players
     * nearby.
     */
    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        server.m_6846_().m_11314_().forEach(player -> player.seen.add("particles: " + type.name() + " x" + count));
        return count;
    }

    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : m_8583_()) {
            if (entity instanceof Player player) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            entity.m_8119_();
            // m_141947_ runs here each tick for every entity with gravity, moving or not; the game
            // calls it from movement.
            if (!entity.m_20068_()) {
                BlockPos below = entity.m_20183_().m_7495_();
                BlockState state = m_8055_(below);
                state.m_60734_().m_141947_(this, below, state, entity);
            }
            if (entity instanceof Player player) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }
}
