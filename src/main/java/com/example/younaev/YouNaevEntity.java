/*
 * Declares the mob type that YouNaev registers, with Monster as its base and an attribute set of
 * its own.
 */
package com.example.younaev;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

// No AI goals: CreepingManager and YouNaevPhaseHandler move it
public class YouNaevEntity extends Monster {
    public YouNaevEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from Monster's base attributes and sets two of them to 100.0 and 0.3;
     * YouNaev.ModEvents builds this and registers it for YOUNAEV_ENTITY.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }
}
