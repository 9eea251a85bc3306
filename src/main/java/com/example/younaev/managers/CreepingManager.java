/*
 * Runs one chase encounter at a time between a player and a spawned YouNaevEntity, with all state
 * held in static fields shared by every caller. startEncounter or startFinaleAttack ends any
 * current encounter, spawns the entity away from the player and records both UUIDs. tick, called
 * with a ServerLevel, then waits ten calls and afterwards steps the entity toward the player each
 * call until it is within 1.5 blocks and executeAttack fires. Every exit path goes through
 * endEncounter, which discards the entity and clears the state, and a finished story blocks new
 * encounters and tears down the active one.
 */
package com.example.younaev.managers;

import com.example.younaev.WeW1919StoryHandler;
import com.example.younaev.YouNaev;
import com.example.younaev.YouNaevEntity;
import com.example.younaev.YouNaevPhaseHandler;
import com.example.younaev.network.ScreamerPacket;
import com.example.younaev.network.YouNaevNetwork;

import java.util.Random;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class CreepingManager {
    private static final Random RANDOM = new Random();
    
    /**
     * Both UUIDs must be non-null for tick to act. Because the fields are static, only one
     * encounter can exist at a time.
     */
    public static UUID activePlayerUUID = null;
    public static UUID activeYouNaevUUID = null;
    /**
     * Number of tick calls to skip before the entity starts moving. It is set to 10 on each start.
     */
    private static int cooldown = 0;
    /**
     * Finale mode breaks the block ahead of the entity, raises its step from 0.15 to 0.5, and
     * makes the attack lethal.
     */
    private static boolean isFinalePhase = false;
    /**
     * When true, the entity keeps moving even while the player is looking at it.
     */
    private static boolean isUnstoppable = false; 

    public static void startEncounter(ServerPlayer player) {
        if (WeW1919StoryHandler.isStoryFinished()) return;

        // Starting a new encounter first ends the current one, so the previous entity is
        // discarded.
        if (activePlayerUUID != null) endEncounter((ServerLevel) player.m_9236_());

        activePlayerUUID = player.m_20148_();
        cooldown = 10;

        // The normalized vector's x and z are each scaled by 20, and Y stays at the player's
        // height. For example, (0.6, 0, 0.8) places the entity 12 and 16 blocks away on those
        // axes.
        Vec3 backward = player.m_20154_().m_82548_().m_82541_();
        double spawnX = player.m_20185_() + backward.f_82479_ * 20;
        double spawnZ = player.m_20189_() + backward.f_82481_ * 20;
        double spawnY = player.m_20186_();

        YouNaevEntity youNaev = new YouNaevEntity(YouNaev.YOUNAEV_ENTITY.get(), player.m_9236_());
        youNaev.m_7678_(spawnX, spawnY, spawnZ, 0, 0);
        youNaev.m_20242_(true);
        youNaev.m_20331_(true);
        player.m_9236_().m_7967_(youNaev);
        activeYouNaevUUID = youNaev.m_20148_();
        isFinalePhase = false;
        isUnstoppable = false;
    }

    public static void startFinaleAttack(ServerPlayer player) {
        if (WeW1919StoryHandler.isStoryFinished()) return;

        if (activePlayerUUID != null) endEncounter((ServerLevel) player.m_9236_());

        activePlayerUUID = player.m_20148_();
        cooldown = 10;
        Vec3 backward = player.m_20154_().m_82548_().m_82541_();
        // Placed the same way as in startEncounter, but 30 blocks out instead of 20.
        double spawnX = player.m_20185_() + backward.f_82479_ * 30;
        double spawnZ = player.m_20189_() + backward.f_82481_ * 30;
        double spawnY = player.m_20186_();

        YouNaevEntity youNaev = new YouNaevEntity(YouNaev.YOUNAEV_ENTITY.get(), player.m_9236_());
        youNaev.m_7678_(spawnX, spawnY, spawnZ, 0, 0);
        youNaev.m_20242_(true); 
        youNaev.m_20331_(true); 
        
        player.m_9236_().m_7967_(youNaev);
        activeYouNaevUUID = youNaev.m_20148_();
        isFinalePhase = true;
        isUnstoppable = true; 
        youNaev.m_21051_(Attributes.f_22279_).m_22100_(0.6);
    }

    public static void tick(ServerLevel level) {
        // Finishing the story cancels any running encounter on the next tick.
        if (WeW1919StoryHandler.isStoryFinished()) {
            if (activePlayerUUID != null || activeYouNaevUUID != null) endEncounter(level);
            return;
        }

        if (activePlayerUUID == null || activeYouNaevUUID == null) return;

        // Both entities are looked up by UUID in the given level on every call. If either is
        // missing or fails m_6084_, the encounter ends.
        ServerPlayer player = (ServerPlayer) level.m_46003_(activePlayerUUID);
        Entity youNaev = level.m_8791_(activeYouNaevUUID);

        if (player == null || youNaev == null || !youNaev.m_6084_()) {
            endEncounter(level);
            return;
        }

        if (cooldown > 0) {
            cooldown--;
            return;
        }

        double dist = player.m_20270_(youNaev);

        // Within 1.5 blocks the attack replaces the movement step.
        if (dist <= 1.5) {
            executeAttack(player, youNaev);
            return;
        }

        // Замирает, пока игрок на него смотрит (кроме финала)
        if (!isUnstoppable && isPlayerLookingAt(player, youNaev)) {
            // Zeroes the entity's motion and stops it through m_21573_, so it stays still while
            // the player keeps looking at it.
            youNaev.m_20334_(0, 0, 0);
            if (youNaev instanceof YouNaevEntity ye) ye.m_21573_().m_26573_();
        } else {
            // Unit direction from the entity to the player. The new position is the current one
            // plus dir times speed, so at 0.15 the entity covers 3 blocks in 20 calls.
            Vec3 dir = player.m_20182_().m_82546_(youNaev.m_20182_()).m_82541_();
            double speed = 0.15;

            if (isFinalePhase) {
                // The block one step ahead at the entity's feet. It is broken unless m_60795_ is
                // true or m_60800_ is negative.
                BlockPos frontPos = new BlockPos(
                    Mth.m_14107_(youNaev.m_20185_() + dir.f_82479_),
                    Mth.m_14107_(youNaev.m_20186_()),
                    Mth.m_14107_(youNaev.m_20189_() + dir.f_82481_)
                );
                BlockState state = level.m_8055_(frontPos);
                if (!state.m_60795_() && state.m_60800_(level, frontPos) >= 0) {
                    level.m_46961_(frontPos, true);
                }
                speed = 0.5;
            }

            youNaev.m_6034_(
                youNaev.m_20185_() + dir.f_82479_ * speed,
                youNaev.m_20186_() + dir.f_82480_ * speed,
                youNaev.m_20189_() + dir.f_82481_ * speed
            );
            youNaev.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_());
        }
    }

    /**
     * A dot product of unit vectors above 0.4 means the angle is under about 66 degrees. A target
     * straight ahead gives 1, and one directly to the side gives 0.
     */
    private static boolean isPlayerLookingAt(ServerPlayer player, Entity target) {
        Vec3 lookVec = player.m_20252_(1.0F).m_82541_();
        Vec3 toTargetVec = new Vec3(
            target.m_20185_() - player.m_20185_(),
            target.m_20188_() - player.m_20188_(),
            target.m_20189_() - player.m_20189_()
        ).m_82541_();
        double dot = lookVec.m_82526_(toTargetVec);
        return dot > 0.4; 
    }

    private static void executeAttack(ServerPlayer player, Entity youNaev) {
        if (WeW1919StoryHandler.isStoryFinished()) {
            youNaev.m_146870_();
            endEncounter((ServerLevel) player.m_9236_());
            return;
        }

        // Moves the entity one block in front of the player at their height and turns it toward
        // the player's eyes.
        Vec3 look = player.m_20154_().m_82541_();
        double targetX = player.m_20185_() + look.f_82479_ * 1.0;
        double targetZ = player.m_20189_() + look.f_82481_ * 1.0;
        
        youNaev.m_6021_(targetX, player.m_20186_(), targetZ);
        youNaev.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_());

        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11922_, SoundSource.HOSTILE, 2.0f, 0.5f);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11860_, SoundSource.HOSTILE, 1.0f, 1.0f);

        // Both branches send a random screamer id from 1 to 10. Only the finale also calls m_6469_
        // with 1000, sends the message and sets the phase-5 cooldown to 1200.
        if (isFinalePhase) {
            int screamerId = RANDOM.nextInt(10) + 1;
            YouNaevNetwork.sendToPlayer(new ScreamerPacket(screamerId), player);
            player.m_6469_(player.m_269291_().m_269425_(), 1000.0f);
            player.m_20194_().m_6846_().m_240416_(Component.m_237113_("§4[YouNaev] §cТы погиб. Я всё ещё здесь..."), false);
            YouNaevPhaseHandler.setPhase5Cooldown(1200);
        } else {
            int screamerId = RANDOM.nextInt(10) + 1;
            YouNaevNetwork.sendToPlayer(new ScreamerPacket(screamerId), player);
        }

        youNaev.m_146870_(); 
        endEncounter((ServerLevel) player.m_9236_());
    }

    /**
     * Also works when no encounter is active. The entity is removed only if it is found in the
     * given level, while all four state fields are always reset.
     */
    public static void endEncounter(ServerLevel level) {
        if (activeYouNaevUUID != null) {
            Entity e = level.m_8791_(activeYouNaevUUID);
            if (e != null) e.m_146870_();
        }
        activePlayerUUID = null;
        activeYouNaevUUID = null;
        isFinalePhase = false;
        isUnstoppable = false;
    }
}
