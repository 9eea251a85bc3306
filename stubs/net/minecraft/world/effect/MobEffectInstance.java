// Part of the stand-in for Minecraft/Forge: an effect given for a time.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {}
