/*
 * Runs a staged server-side scare sequence, advancing a set of static tick counters at the end of
 * every server tick and firing effects on one randomly chosen online player per tick. The value of
 * YouNaevState.currentPhase selects how many handlers run, and they stack, so phase 3 also runs
 * the phase 1 and 2 handlers. Spawned entities are tracked by UUID, either in single-id fields or
 * in maps of UUID to removal game time that handleEntityRemoval drains each tick. Once
 * WeW1919StoryHandler reports the story finished, one cleanup pass runs and every later tick
 * returns early.
 */
package com.example.younaev;

import com.example.younaev.managers.CreepingManager;
import com.example.younaev.network.CrashPacket;
import com.example.younaev.network.ScreamerPacket;
import com.example.younaev.network.YouNaevNetwork;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.StreamSupport;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "younaev", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class YouNaevPhaseHandler {
    /**
     * Shared by all handlers, so target choice, thresholds and offsets all draw from one random
     * stream.
     */
    private static final Random R = new Random();

    /**
     * Never reset, so the modulo checks against it fire once every 200 or 1000 ticks counted from
     * server start.
     */
    private static int generalTimer = 0;

    /**
     * Each counter below is incremented every tick whatever the phase, so a handler first enabled
     * by a later phase may fire on its first eligible tick with an already large count.
     */
    private static int stepSoundTimer = 0;
    private static int woodBreakSoundTimer = 0;
    private static int staticYouNaevTimer = 0;
    private static int surpriseAppearTimer = 0;
    private static int creepySignTimer = 0;

    private static int mannequinTimer = 0;
    private static int blockBreakTimer = 0;

    private static int mimicryTimer = 0;
    private static int mimicryPlaceBlockTimer = 0;

    private static int controlHijackTimer = 0;
    private static int hotbarJumbleTimer = 0;

    private static int crashSimulationTimer = 0;
    private static int scaryChatTimer = 0;

    /**
     * Only one static figure exists at a time, because spawning requires this to be null and it is
     * cleared on approach, on expiry or when the lookup fails.
     */
    private static UUID staticYouNaevId = null;
    /**
     * Non-null while a mimicry phantom is tracked, which both blocks a new mimicry and drives
     * movement and block placing in handlePhase3.
     */
    private static UUID phantomPlayerId = null; 

    /**
     * Maps each spawned entity's UUID to the game time at or after which handleEntityRemoval drops
     * it.
     */
    private static final Map<UUID, Long> mannequinRemoveTimes = new HashMap<>();
    private static final Map<UUID, Long> phantomRemoveTimes = new HashMap<>();
    private static final Map<UUID, Long> surpriseRemoveTimes = new HashMap<>();

    /**
     * Makes the end-of-story cleanup run once even though isStoryFinished stays true on later
     * ticks.
     */
    private static boolean finalCleanDone = false;

    /**
     * Phase 5 state: an attack is armed on phase5Target, phase5Countdown counts its ticks down,
     * and phase5DeathCooldown suspends all phase 5 work while positive.
     */
    private static boolean phase5AttackActive = false;
    private static int phase5Countdown = 0;
    private static int phase5DeathCooldown = 0;   
    private static UUID phase5Target = null;

    /**
     * Sets the number of phase 5 handler calls to skip; each call in which the chosen target
     * passes the m_6084_ check consumes one.
     */
    public static void setPhase5Cooldown(int ticks) {
        phase5DeathCooldown = ticks;
    }

    @SubscribeEvent
    public static void onTick(TickEvent.ServerTickEvent event) {
        // Only the END half of each tick is handled, so each counter advances once per server
        // tick.
        if (event.phase != TickEvent.Phase.END || event.getServer() == null) return;

        if (WeW1919StoryHandler.isStoryFinished()) {
            // Once the story is over, remove all spawned entities a single time
            if (!finalCleanDone) {
                event.getServer().m_129785_().forEach(level -> {
                    // The entity list is copied before iterating, so removals happen over a
                    // snapshot rather than the live collection.
                    for (Entity entity : StreamSupport.stream(level.m_8583_().spliterator(), false).toList()) {
                        if (entity instanceof YouNaevEntity ||
                                entity.m_20148_().equals(phantomPlayerId) ||
                                mannequinRemoveTimes.containsKey(entity.m_20148_())) {
                            entity.m_146870_();
                        }
                    }
                });
                mannequinRemoveTimes.clear();
                phantomRemoveTimes.clear();
                surpriseRemoveTimes.clear();
                staticYouNaevId = null;
                phantomPlayerId = null;
                phase5AttackActive = false;
                finalCleanDone = true;
            }
            return;
        }

        CreepingManager.tick(event.getServer().m_129783_());

        // The target is re-rolled every tick, so with several players the timed effects land on
        // whichever player happens to be chosen on the tick a threshold is crossed.
        List<ServerPlayer> players = event.getServer().m_6846_().m_11314_();
        if (players.isEmpty()) return;
        ServerPlayer target = players.get(R.nextInt(players.size()));

        generalTimer++;
        stepSoundTimer++;
        woodBreakSoundTimer++;
        staticYouNaevTimer++;
        surpriseAppearTimer++;
        creepySignTimer++;
        mannequinTimer++;
        blockBreakTimer++;
        mimicryTimer++;
        mimicryPlaceBlockTimer++;
        controlHijackTimer++;
        hotbarJumbleTimer++;
        crashSimulationTimer++;
        scaryChatTimer++;

        int phase = YouNaevState.currentPhase;

        if (phase >= 1) handlePhase1(target);
        if (phase >= 2) handlePhase2(target);
        if (phase >= 3) handlePhase3(target);
        if (phase >= 4) handlePhase4(target);
        if (phase >= 5) handlePhase5(target, players);

        // Runs in every phase so that expiry deadlines are honoured even on ticks where no handler
        // spawns anything.
        handleEntityRemoval(target);
    }

    private static void handlePhase1(ServerPlayer target) {
        if (stepSoundTimer >= 300) {
            stepSoundTimer = 0;
            // The point is three units along the negated m_20154_ vector in x and z, with no
            // vertical offset.
            Vec3 behind = target.m_20182_().m_82549_(target.m_20154_().m_82548_().m_82542_(3, 0, 3));
            target.m_9236_().m_6263_(null, behind.f_82479_, behind.f_82480_, behind.f_82481_,
                    SoundEvents.f_12450_, SoundSource.AMBIENT, 0.5f, 1.0f);
        }

        if (woodBreakSoundTimer >= 200) {
            woodBreakSoundTimer = 0;
            target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    SoundEvents.f_12630_, SoundSource.AMBIENT, 1.0f, 1.0f);
        }

        if (staticYouNaevTimer >= 400 && staticYouNaevId == null && CreepingManager.activePlayerUUID == null) {
            staticYouNaevTimer = 0;
            spawnStaticYouNaev(target);
        }
        checkStaticYouNaevApproach(target);

        // The random part is re-rolled every tick, so the check passes at count t only when the
        // roll is at most t-3000. At 3000 the chance is 1 in 2000, it grows each tick, and it is
        // certain by 4999.
        if (surpriseAppearTimer >= 3000 + R.nextInt(2000)) {
            surpriseAppearTimer = 0;
            spawnSurpriseYouNaev(target);
        }

        // The counter keeps growing while the gate fails, so once past 6000 the 50% roll usually
        // succeeds within a few ticks of CreepingManager becoming idle.
        if (creepySignTimer >= 6000 && CreepingManager.activePlayerUUID == null && R.nextInt(2) == 0) {
            creepySignTimer = 0;
            spawnCreepingSign(target);
        }

        if (scaryChatTimer >= 2000 + R.nextInt(1500)) {
            scaryChatTimer = 0;
            sendScaryChatMessage(target);
        }
    }

    private static void handlePhase2(ServerPlayer target) {
        if (mannequinTimer >= 600 && R.nextInt(3) == 0) {
            mannequinTimer = 0;
            spawnAnimalMannequin(target);
        }

        if (blockBreakTimer >= 500) {
            blockBreakTimer = 0;
            // Breaks 3 or 4 blocks within a horizontal radius of 5.
            breakBlocksAround(target, 5, 3 + R.nextInt(2));
        }
    }

    private static void handlePhase3(ServerPlayer target) {
        if (mimicryTimer >= 1500 && phantomPlayerId == null && CreepingManager.activePlayerUUID == null && R.nextInt(2) == 0) {
            mimicryTimer = 0;
            startMimicry(target);
        }
        // Movement runs every tick while a phantom id is set, even before it expires, while block
        // placing is throttled to once per 200 counted ticks.
        if (phantomPlayerId != null) {
            movePhantomToPlayer(target);
            if (mimicryPlaceBlockTimer >= 200) {
                mimicryPlaceBlockTimer = 0;
                phantomPlaceBlock(target);
            }
        }
    }

    private static void handlePhase4(ServerPlayer target) {
        if (controlHijackTimer >= 1200 && R.nextInt(4) == 0) {
            controlHijackTimer = 0;
            hijackControl(target);
        }
        if (hotbarJumbleTimer >= 800) {
            hotbarJumbleTimer = 0;
            jumbleHotbar(target);
        }
    }

    private static void handlePhase5(ServerPlayer target, List<ServerPlayer> players) {
        // Returning here also stops the death cooldown from counting down on ticks where the
        // randomly chosen target fails the check.
        if (!target.m_6084_()) return;

        if (phase5DeathCooldown > 0) {
            phase5DeathCooldown--;
            return; 
        }

        if (crashSimulationTimer >= 1000 && R.nextInt(3) == 0) {
            crashSimulationTimer = 0;
            simulateCrash(target);
        }

        if (generalTimer % 1000 == 0) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 1));
        }

        // A new victim is picked only when no attack is armed and no previous target remains, so
        // only one countdown runs at a time.
        if (!phase5AttackActive && CreepingManager.activePlayerUUID == null && phase5Target == null) {
            ServerPlayer victim = players.get(R.nextInt(players.size()));
            phase5Target = victim.m_20148_();
            phase5AttackActive = true;
            // 300 ticks = 15 seconds
            phase5Countdown = 300; 

            players.forEach(p -> {
                if (p.m_20148_().equals(phase5Target)) {
                    p.m_20194_().m_6846_().m_240416_(
                            Component.m_237113_("§4[YouNaev] §cБеги! У тебя есть 15 секунд!"),
                            false
                    );
                }
            });
        }

        if (phase5AttackActive && phase5Target != null) {
            // Because the countdown is set to 300 and then checked in the same tick, the first
            // message reads 15, and later ones follow every 20 ticks down to 1.
            if (phase5Countdown > 0 && phase5Countdown % 20 == 0) {
                int secondsLeft = phase5Countdown / 20;
                // The armed victim is looked up by UUID rather than using this tick's target, so
                // the messages follow the same player even though the target is re-rolled.
                ServerPlayer p = target.m_20194_().m_6846_().m_11259_(phase5Target);
                if (p != null) {
                    p.m_20194_().m_6846_().m_240416_(
                            Component.m_237113_("§c" + secondsLeft + " ..."),
                            false
                    );
                }
            }
        }

        // The countdown is paused while CreepingManager has an active player, so the finale cannot
        // start on top of another attack.
        if (phase5AttackActive && CreepingManager.activePlayerUUID == null) {
            phase5Countdown--;
            if (phase5Countdown <= 0) {
                phase5AttackActive = false;
                ServerPlayer victim = target.m_20194_().m_6846_().m_11259_(phase5Target);
                if (victim != null && victim.m_6084_()) {
                    CreepingManager.startFinaleAttack(victim);
                }
                // Cleared whether or not the finale started, which lets the block above pick a new
                // victim on a later tick.
                phase5Target = null;
            }
        }
    }

    private static void handleEntityRemoval(ServerPlayer target) {
        long now = target.m_9236_().m_46467_();
        ServerLevel world = target.m_20194_().m_129783_();

        // An entry is dropped once its deadline has passed even if the lookup finds nothing, so
        // the maps do not keep stale ids.
        mannequinRemoveTimes.entrySet().removeIf(entry -> {
            if (now >= entry.getValue()) {
                Entity e = world.m_8791_(entry.getKey());
                if (e != null) e.m_146870_();
                return true;
            }
            return false;
        });

        phantomRemoveTimes.entrySet().removeIf(entry -> {
            if (now >= entry.getValue()) {
                Entity e = world.m_8791_(entry.getKey());
                if (e != null) {
                    e.m_146870_();
                    triggerRandomScreamer(target);
                }
                // Cleared on expiry so handlePhase3 can start a new mimicry after its own timer
                // and 50% roll pass.
                phantomPlayerId = null;
                return true;
            }
            return false;
        });

        surpriseRemoveTimes.entrySet().removeIf(entry -> {
            if (now >= entry.getValue()) {
                Entity e = world.m_8791_(entry.getKey());
                if (e != null) e.m_146870_();
                return true;
            }
            return false;
        });

        // Checked once every 200 ticks; the figure is removed only when its f_19797_ value exceeds
        // 200.
        if (staticYouNaevId != null && generalTimer % 200 == 0) {
            Entity youNaev = world.m_8791_(staticYouNaevId);
            if (youNaev != null && youNaev.f_19797_ > 200) {
                youNaev.m_146870_();
                staticYouNaevId = null;
            }
        }
    }

    private static void spawnStaticYouNaev(ServerPlayer player) {
        double angle = R.nextDouble() * 2 * Math.PI;
        double distance = 10;
        double x = Math.cos(angle) * distance;
        double z = Math.sin(angle) * distance;
        // The offsets are truncated toward zero before the block offset is applied. For example, a
        // cosine of 0.75 gives 7.5, which becomes 7, and the +0.5 below centres the entity on that
        // block.
        BlockPos pos = player.m_20183_().m_7918_((int) x, 0, (int) z);

        YouNaevEntity youNaev = new YouNaevEntity(YouNaev.YOUNAEV_ENTITY.get(), player.m_9236_());
        youNaev.m_6034_(pos.m_123341_() + 0.5, player.m_20186_(), pos.m_123343_() + 0.5);
        youNaev.m_20242_(true);
        youNaev.m_20331_(true);
        youNaev.m_21557_(true);
        youNaev.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_());
        player.m_9236_().m_7967_(youNaev);
        staticYouNaevId = youNaev.m_20148_();
    }

    private static void checkStaticYouNaevApproach(ServerPlayer player) {
        if (staticYouNaevId == null) return;
        Entity youNaev = player.m_20194_().m_129783_().m_8791_(staticYouNaevId);
        // A failed lookup clears the id so that a fresh static figure can be spawned later.
        if (youNaev == null) {
            staticYouNaevId = null;
            return;
        }
        double distance = player.m_20270_(youNaev);
        // Coming within 3 units triggers a screamer and removes the figure, which replaces the
        // timed expiry in handleEntityRemoval.
        if (distance <= 3) {
            triggerRandomScreamer(player);
            youNaev.m_146870_();
            staticYouNaevId = null;
        }
    }

    private static void spawnSurpriseYouNaev(ServerPlayer player) {
        if (CreepingManager.activePlayerUUID != null) return;

        // The offset uses the normalised m_20154_ vector, so the figure sits 2 units away in x and
        // z regardless of that vector's length, at the player's height.
        Vec3 look = player.m_20154_().m_82541_();
        double x = player.m_20185_() + look.f_82479_ * 2;
        double z = player.m_20189_() + look.f_82481_ * 2;

        YouNaevEntity youNaev = new YouNaevEntity(YouNaev.YOUNAEV_ENTITY.get(), player.m_9236_());
        youNaev.m_6034_(x, player.m_20186_(), z);
        youNaev.m_20242_(true);
        youNaev.m_20331_(true);
        youNaev.m_21557_(true);
        player.m_9236_().m_7967_(youNaev);

        // The deadline is 20 ticks after spawning, so this figure lasts only a moment.
        surpriseRemoveTimes.put(youNaev.m_20148_(), player.m_9236_().m_46467_() + 20);

        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0));
        player.m_6330_(SoundEvents.f_11922_, SoundSource.HOSTILE, 2.0f, 1.0f);
    }

    private static void spawnCreepingSign(ServerPlayer player) {
        Random rand = new Random();
        // Up to 20 random spots 5 to 8 units away are tried, and the first one that passes both
        // block-state checks gets the sign. If every attempt fails nothing is placed, although the
        // caller has already reset its timer.
        for (int attempt = 0; attempt < 20; attempt++) {
            double angle = rand.nextDouble() * 2 * Math.PI;
            double distance = 5 + rand.nextInt(4);
            double x = player.m_20185_() + Math.cos(angle) * distance;
            double z = player.m_20189_() + Math.sin(angle) * distance;
            // Coordinates are cast to int, which truncates toward zero, so negative positions
            // round toward the origin rather than down.
            double y = player.m_9236_().m_6924_(Heightmap.Types.WORLD_SURFACE, (int) x, (int) z);
            BlockPos pos = new BlockPos((int) x, (int) y, (int) z);

            if (player.m_9236_().m_8055_(pos).m_60795_() && player.m_9236_().m_8055_(pos.m_7495_()).m_280296_()) {
                player.m_9236_().m_7731_(pos, Blocks.f_50095_.m_49966_(), 3);
                var blockEntity = player.m_9236_().m_7702_(pos);
                if (blockEntity instanceof SignBlockEntity sign) {
                    sign.m_277073_(text -> text.m_276913_(0, Component.m_237113_("§4§lКЛИКНИ МЕНЯ")), true);
                }
                player.m_5661_(Component.m_237113_("§4§l[???] §rЧто-то появилось неподалёку..."), true);
                return;
            }
        }
    }

    private static void sendScaryChatMessage(ServerPlayer player) {
        String[] messages = {
                "§4[YouNaev] §cТы думал, я ушёл?",
                "§4[YouNaev] §cЯ всегда рядом...",
                "§4[YouNaev] §cНе оглядывайся."
        };
        String msg = messages[R.nextInt(messages.length)];
        player.m_20194_().m_6846_().m_240416_(Component.m_237113_(msg), false);
    }

    private static void triggerRandomScreamer(ServerPlayer player) {
        if (CreepingManager.activePlayerUUID != null) return;
        // Picks a screamer id from 1 to 10 inclusive.
        int id = R.nextInt(10) + 1;
        YouNaevNetwork.sendToPlayer(new ScreamerPacket(id), player);
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0));
        player.m_6330_(SoundEvents.f_11922_, SoundSource.HOSTILE, 2.0f, 1.0f);
    }

    private static void spawnAnimalMannequin(ServerPlayer player) {
        EntityType<?>[] animals = {EntityType.f_20510_, EntityType.f_20557_, EntityType.f_20520_, EntityType.f_20555_};
        EntityType<?> type = animals[R.nextInt(animals.length)];
        Entity entity = type.m_20615_(player.m_9236_());
        if (entity instanceof LivingEntity animal) {
            // Offsets range from -10 to 10 on each horizontal axis, at the player's height.
            BlockPos pos = player.m_20183_().m_7918_(R.nextInt(21) - 10, 0, R.nextInt(21) - 10);
            animal.m_6034_(pos.m_123341_() + 0.5, player.m_20186_(), pos.m_123343_() + 0.5);
            animal.m_20242_(true);
            animal.m_20331_(true);
            if (animal instanceof Mob mob) mob.m_21557_(true);
            animal.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 300, 0));
            animal.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_());
            player.m_9236_().m_7967_(animal);
            // The removal deadline matches the 300-tick effect applied above.
            mannequinRemoveTimes.put(animal.m_20148_(), player.m_9236_().m_46467_() + 300);
        }
    }

    private static void breakBlocksAround(ServerPlayer player, int radius, int count) {
        for (int i = 0; i < count; i++) {
            // dx and dz fall in [-radius, radius] and dy in [-1, 1]; positions may repeat within
            // one call.
            int dx = R.nextInt(radius * 2 + 1) - radius;
            int dy = R.nextInt(3) - 1;
            int dz = R.nextInt(radius * 2 + 1) - radius;
            BlockPos pos = player.m_20183_().m_7918_(dx, dy, dz);
            if (!player.m_9236_().m_8055_(pos).m_60795_()) {
                // Blocks that report a negative m_60800_ value are skipped.
                float hardness = player.m_9236_().m_8055_(pos).m_60800_(player.m_9236_(), pos);
                if (hardness >= 0) player.m_9236_().m_46961_(pos, true);
            }
        }
    }

    private static void startMimicry(ServerPlayer player) {
        List<? extends Player> players = player.m_20194_().m_6846_().m_11314_();
        // With a single player the label is "Steve"; otherwise it is a random online player's
        // name, which can be the target's own.
        String realName = players.size() > 1 ? players.get(R.nextInt(players.size())).m_7755_().getString() : "Steve";
        // nextInt(10)-5 yields -5 to 4, so the spread is one block wider on the negative side.
        BlockPos pos = player.m_20183_().m_7918_(R.nextInt(10) - 5, 1, R.nextInt(10) - 5);
        ArmorStand phantom = new ArmorStand(EntityType.f_20529_, player.m_9236_());
        phantom.m_6034_(pos.m_123341_() + 0.5, player.m_20186_() + 1, pos.m_123343_() + 0.5);
        phantom.m_6593_(Component.m_237113_(realName));
        phantom.m_20340_(true);
        phantom.m_20242_(true);
        phantom.m_31675_(true);
        phantom.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42680_));
        player.m_9236_().m_7967_(phantom);
        phantomPlayerId = phantom.m_20148_();
        // The phantom expires 400 ticks after spawning, and handleEntityRemoval then fires a
        // screamer if it is still found.
        phantomRemoveTimes.put(phantom.m_20148_(), player.m_9236_().m_46467_() + 400);
        player.m_20194_().m_6846_().m_240416_(Component.m_237113_("§7[" + realName + "] §fПомоги мне!"), false);
    }

    private static void movePhantomToPlayer(ServerPlayer player) {
        Entity phantom = player.m_20194_().m_129783_().m_8791_(phantomPlayerId);
        if (phantom != null) {
            // The direction is normalised, so at 0.2 units per tick the phantom closes in at a
            // fixed speed toward a point 1 unit above the player.
            Vec3 dir = player.m_20182_().m_82520_(0, 1, 0).m_82546_(phantom.m_20182_()).m_82541_();
            double speed = 0.2;
            phantom.m_6034_(phantom.m_20185_() + dir.f_82479_ * speed, phantom.m_20186_() + dir.f_82480_ * speed, phantom.m_20189_() + dir.f_82481_ * speed);
            phantom.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_());
        }
    }

    private static void phantomPlaceBlock(ServerPlayer player) {
        // Only tried within two blocks on each horizontal axis at foot level, and only where the
        // m_46859_ check passes.
        BlockPos pos = player.m_20183_().m_7918_(R.nextInt(5) - 2, 0, R.nextInt(5) - 2);
        if (player.m_9236_().m_46859_(pos)) player.m_9236_().m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
    }

    private static void hijackControl(ServerPlayer player) {
        // The message is labelled with the target's own name.
        player.m_20194_().m_6846_().m_240416_(Component.m_237113_("§7[" + player.m_7755_().getString() + "] §4беги"), false);
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 1));
        jumbleHotbar(player);
    }

    private static void jumbleHotbar(ServerPlayer player) {
        Inventory inv = player.m_150109_();
        // Five random swaps among hotbar slots 0 to 8; a swap of a slot with itself changes
        // nothing.
        for (int i = 0; i < 5; i++) {
            int s1 = R.nextInt(9), s2 = R.nextInt(9);
            // The first stack is held before its slot is overwritten, which is what makes the two
            // writes a swap.
            ItemStack st = inv.m_8020_(s1);
            inv.m_6836_(s1, inv.m_8020_(s2));
            inv.m_6836_(s2, st);
        }
    }

    private static void simulateCrash(ServerPlayer player) {
        // The effect lasts 80 ticks here, longer than the 60-tick ones used by the other scares.
        YouNaevNetwork.sendToPlayer(new CrashPacket(), player);
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 1));
    }
}
