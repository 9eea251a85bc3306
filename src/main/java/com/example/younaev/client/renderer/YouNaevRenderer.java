/*
 * Renders YouNaevEntity with the younaev_entity model, built from the part baked for its
 * LAYER_LOCATION. It uses one fixed texture and a 0.5 shadow radius.
 */
package com.example.younaev.client.renderer;

import com.example.younaev.YouNaevEntity;
import com.example.younaev.client.model.younaev_entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class YouNaevRenderer extends MobRenderer<YouNaevEntity, younaev_entity<YouNaevEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("younaev", "textures/entity/younaev.png");

    public YouNaevRenderer(EntityRendererProvider.Context context) {
        super(context, new younaev_entity<>(context.m_174023_(younaev_entity.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(YouNaevEntity entity) {
        // Every entity gets the same texture whatever its state.
        return TEXTURE;
    }
}
