// Part of the stand-in for Minecraft/Forge: draws an entity with its texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract ResourceLocation m_5478_(T entity);

    public void render(T entity, GuiGraphics graphics) { graphics.m_280163_(m_5478_(entity), 0, 0, 0, 0, 64, 64, 64, 64); }
}
