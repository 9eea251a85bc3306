// Part of the stand-in for Minecraft/Forge: an item.
package net.minecraft.world.item;

public record Item(String name) {}
