// Part of the stand-in for Minecraft/Forge: the four lines of one side of a sign.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public class SignText {
    private final Component[] messages = new Component[4];

    public SignText() { java.util.Arrays.fill(messages, Component.m_237113_("")); }

    public SignText m_276913_(int line, Component text) {
        SignText copy = new SignText();
        System.arraycopy(messages, 0, copy.messages, 0, 4);
        copy.messages[line] = text;
        return copy;
    }

    public Component m_277138_(int line, boolean filtered) { return messages[line]; }
}
