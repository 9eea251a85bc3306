// Part of the stand-in for Minecraft/Forge: a screen with its buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public final List<Button> f_169369_ = new ArrayList<>();
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) { this.title = title; }

    /**
     * Unlike Minecraft, this stub keeps no minecraft or font field; it only stores the size,
     * clears the buttons and calls m_7856_.
     */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends Button> T m_142416_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        f_169369_.forEach(button -> button.m_88315_(graphics, mouseX, mouseY, partialTick));
    }

    public boolean m_7043_() { return true; }
}
