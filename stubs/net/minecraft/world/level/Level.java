// Part of the stand-in for Minecraft/Forge: a level with blocks (dirt below y=64, air above unless set), block light, time and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Integer> blockLight = new HashMap<>();
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    protected long gameTime, dayTime;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public MinecraftServer m_7654_() { return null; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public int m_141937_() { return -64; }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // Positions never set read as dirt below y 64 and air from 64 up, whereas Minecraft reads
        // the block from the loaded chunk.
        return state != null ? state : (pos.y() < 64 ? Blocks.f_50493_ : Blocks.f_50016_).m_49966_();
    }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored and true is always returned, whereas Minecraft uses the flags for
     * neighbour updates and client sync.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof SignBlock) blockEntities.put(pos, new SignBlockEntity());
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored, so no items drop and no break effects play.
        return !m_46859_(pos) && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = 319; y >= m_141937_(); y--) {
            if (!m_46859_(new BlockPos(x, y, z))) return y + 1;
        }
        return m_141937_();
    }

    public void setBlockLight(BlockPos pos, int light) { blockLight.put(pos, light); }

    /**
     * Sky light is always 15 here, with no day or shading.
     */
    public int m_45517_(LightLayer layer, BlockPos pos) { return layer == LightLayer.BLOCK ? blockLight.getOrDefault(pos, 0) : 15; }

    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_20148_(), entity);
        return true;
    }

    public List<Entity> m_8583_() {
        entities.values().removeIf(Entity::m_213877_);
        return new ArrayList<>(entities.values());
    }

    public Entity m_8791_(UUID id) {
        Entity entity = entities.get(id);
        return entity == null || entity.m_213877_() ? null : entity;
    }

    public Player m_46003_(UUID id) { return m_8791_(id) instanceof Player player ? player : null; }

    /**
     * Nothing is played; each player but except gets a recorded line, whatever the position,
     * volume or pitch.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (Entity entity : m_8583_()) {
            if (entity instanceof Player player && player != except) player.seen.add("sound: " + sound.m_11660_());
        }
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }
}
