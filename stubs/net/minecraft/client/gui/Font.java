// Part of the stand-in for Minecraft/Forge: the font, 6 pixels a visible character.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) { return text.replaceAll("§.", "").length() * 6; }
}
