// Part of the stand-in for Minecraft/Forge: the server list.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
    /**
     * lastScreen is ignored. The game returns to it on Back.
     */
    public JoinMultiplayerScreen(Screen lastScreen) { super(Component.m_237113_("Play Multiplayer")); }
}
