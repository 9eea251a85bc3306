// Part of the stand-in for Minecraft/Forge: a player; what it sees and hears is kept in seen.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<String> seen = new CopyOnWriteArrayList<>();
    private final Inventory inventory = new Inventory();
    private final String name;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    public Inventory m_150109_() { return inventory; }

    @Override
    public void m_213846_(Component message) { seen.add("chat: " + message.getString()); }

    public void m_5661_(Component message, boolean actionBar) { seen.add((actionBar ? "action bar: " : "chat: ") + message.getString()); }

    /**
     * Volume and pitch are dropped in both sound methods, while the game sends them on with the
     * sound.
     */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { seen.add("sound: " + sound.m_11660_()); }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { seen.add("sound: " + sound.m_11660_()); }
}
