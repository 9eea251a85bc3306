// Part of the stand-in for Minecraft/Forge: a model's parts, by name.
package net.minecraft.client.model.geom.builders;

import java.util.List;

public record MeshDefinition(List<String> parts) {}
