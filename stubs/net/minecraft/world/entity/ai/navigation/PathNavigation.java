// Part of the stand-in for Minecraft/Forge: a mob's navigation; the stand-in has no pathfinding, so stop has nothing to end.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void m_26573_() {}
}
