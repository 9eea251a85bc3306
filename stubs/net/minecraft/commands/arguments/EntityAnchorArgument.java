// Part of the stand-in for Minecraft/Forge: the anchor an entity looks from.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    public enum Anchor { FEET, EYES }
}
