// Part of the stand-in for Minecraft/Forge: light layers.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
