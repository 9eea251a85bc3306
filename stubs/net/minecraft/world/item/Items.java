// Part of the stand-in for Minecraft/Forge: the vanilla items the mod uses.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42680_ = new Item("player_head");
}
