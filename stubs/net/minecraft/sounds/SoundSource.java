// Part of the stand-in for Minecraft/Forge: sound categories.
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, AMBIENT }
