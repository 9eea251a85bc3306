// Part of the stand-in for Minecraft/Forge: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11860_ = of("block.end_portal.spawn");
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_11921_ = of("entity.ghast.hurt");
    public static final SoundEvent f_11922_ = of("entity.ghast.scream");
    public static final SoundEvent f_12090_ = of("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12450_ = of("block.stone.step");
    public static final SoundEvent f_12630_ = of("block.wood.break");

    private static SoundEvent of(String path) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", path)); }
}
