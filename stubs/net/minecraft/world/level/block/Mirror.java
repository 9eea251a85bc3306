// Part of the stand-in for Minecraft/Forge: structure mirroring.
package net.minecraft.world.level.block;

public enum Mirror { NONE }
