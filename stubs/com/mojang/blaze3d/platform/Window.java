// Part of the stand-in for Minecraft/Forge: the game window, in GUI-scaled pixels.
package com.mojang.blaze3d.platform;

public record Window(int m_85445_, int m_85446_) {}
