// Part of the stand-in for Minecraft/Forge: structure rotation.
package net.minecraft.world.level.block;

public enum Rotation { NONE }
