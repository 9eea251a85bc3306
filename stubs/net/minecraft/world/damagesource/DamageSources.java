// Part of the stand-in for Minecraft/Forge: the damage sources of a level.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269425_() { return new DamageSource(null); }
}
