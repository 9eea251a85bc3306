// Part of the stand-in for Minecraft/Forge: heightmap kinds (all read the highest non-air block here).
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { WORLD_SURFACE, MOTION_BLOCKING_NO_LEAVES }
}
