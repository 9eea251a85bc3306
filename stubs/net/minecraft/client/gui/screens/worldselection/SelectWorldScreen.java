// Part of the stand-in for Minecraft/Forge: the world list.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectWorldScreen extends Screen {
    /**
     * lastScreen is ignored. The game returns to it on Back.
     */
    public SelectWorldScreen(Screen lastScreen) { super(Component.m_237113_("Select World")); }
}
