// Part of the stand-in for Minecraft/Forge: a living entity with health, attributes, effects and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = AttributeSupplier.BY_TYPE.get(type);
        if (supplier != null) supplier.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        if (m_21051_(Attributes.f_22276_) != null) health = (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /**
     * Always replaces any effect of the same kind and returns true; the game keeps a stronger
     * existing effect and can refuse one.
     */
    public final boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        if (this instanceof Player player) player.seen.add("effect: " + effect.effect().name() + " for " + effect.duration() + " ticks");
        return true;
    }

    /**
     * Damage comes straight off health, with no armor and no short immunity after a hit as in the
     * game.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_20147_() || !m_6084_()) return false;
        health = Math.max(0, health - amount);
        if (health == 0) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
            if (!(this instanceof Player)) m_146870_();
        }
        return true;
    }
}
