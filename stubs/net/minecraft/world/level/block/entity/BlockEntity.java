// Part of the stand-in for Minecraft/Forge: data kept with a block.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {}
