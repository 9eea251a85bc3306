// Part of the stand-in for Minecraft/Forge: records what a frame draws; a texture missing from the resources is drawn as missing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Only records the call. The game draws a missing-texture pattern instead.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        drawn.add((found ? "image " : "MISSING TEXTURE ") + texture + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill #" + Integer.toHexString(color) + " from " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text \"" + text + "\" at " + x + "," + y);
        return x + font.m_92895_(text);
    }
}
