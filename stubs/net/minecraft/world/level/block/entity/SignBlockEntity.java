// Part of the stand-in for Minecraft/Forge: a sign's texts.
package net.minecraft.world.level.block.entity;

import java.util.function.UnaryOperator;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();
    private SignText backText = new SignText();

    public SignText m_277142_() { return frontText; }

    /**
     * This always returns true here; Minecraft gives false when the text is unchanged.
     */
    public boolean m_277073_(UnaryOperator<SignText> update, boolean front) {
        if (front) frontText = update.apply(frontText);
        else backText = update.apply(backText);
        return true;
    }
}
