// Part of the stand-in for Minecraft/Forge: a literal chat text.
package net.minecraft.network.chat;

public record MutableComponent(String getString) implements Component {}
