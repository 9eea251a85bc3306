// Part of the stand-in for Minecraft/Forge: finds structure templates among the resources (data/<ns>/structures/<path>.nbt).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    public final List<String> placed = new ArrayList<>();

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        String file = "/data/" + id.namespace() + "/structures/" + id.path() + ".nbt";
        return getClass().getResource(file) == null ? Optional.empty() : Optional.of(new StructureTemplate(id, this));
    }
}
