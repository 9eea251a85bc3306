// Part of the stand-in for Minecraft/Forge: a sign, which carries a sign block entity.
package net.minecraft.world.level.block;

public class SignBlock extends Block {
    public SignBlock(Properties properties) { super(properties); }
}
