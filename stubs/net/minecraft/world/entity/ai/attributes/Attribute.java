// Part of the stand-in for Minecraft/Forge: an entity attribute.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {}
