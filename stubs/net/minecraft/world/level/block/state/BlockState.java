// Part of the stand-in for Minecraft/Forge: a block state (one state a block here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block m_60734_) {
    public boolean m_60795_() { return m_60734_ == Blocks.f_50016_; }
    public boolean m_280296_() { return !m_60795_() && m_60734_.properties.hasCollision; }
    public float m_60800_(Level level, BlockPos pos) { return m_60734_.properties.destroyTime; }
}
