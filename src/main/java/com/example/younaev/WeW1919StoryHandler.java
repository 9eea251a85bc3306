/*
 * Runs a day-based story on the server. Each server tick derives a day number from the level time,
 * logs day changes through DesktopWriter, fires a day-2 chat dialog, and places the structure
 * template for the current stage once its day in SPAWN_DAYS is reached. Chat is matched against
 * the code word of the last placed structure: a match advances storyStage, and the sixth word
 * instead arms the heart block. Breaking that block starts a countdown cutscene that the tick
 * handler drives to its end. All progress sits in static fields shared by the three event
 * handlers, and nothing here resets storyStage, day2Triggered or isStoryComplete.
 */
package com.example.younaev;

import com.example.younaev.network.ScreamerPacket;
import com.example.younaev.network.YouNaevNetwork;
import com.example.younaev.util.DesktopWriter;
import com.example.younaev.util.YouNaevData;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.StreamSupport;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "younaev", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WeW1919StoryHandler {
    /**
     * Starts at 0, so a world first seen on day 7 logs "day 7" on its first tick, and a world on
     * day 0 logs nothing.
     */
    private static int currentDay = 0;
    /**
     * Index into SPAWN_DAYS and CODE_WORDS, running from 0 to 6; it rises only when a code word is
     * accepted, and at 6 no further structures are due.
     */
    public static int storyStage = 0;
    /**
     * Set to 1 after each spawn attempt and cleared on each day change, which allows at most one
     * attempt per in-game day, whether or not placement succeeded.
     */
    private static int structureSpawnCooldown = 0;
    private static boolean day2Triggered = false;

    /**
     * Stage i becomes due on day SPAWN_DAYS[i] or later; the three arrays are parallel and each
     * has six entries.
     */
    private static final int[] SPAWN_DAYS = {5, 10, 15, 20, 25, 30};
    private static final String[] CODE_WORDS = {"ПОМНИ", "ОБЕЩАНИЕ", "СВОБОДА", "НАДЕЖДА", "ИСКУПЛЕНИЕ", "ТИШИНА"};
    private static final String[] STRUCTURE_NAMES = {
            "structure_day5", "structure_day10", "structure_day15",
            "structure_day20", "structure_day25", "structure_day30"
    };

    private static BlockPos currentStructurePos = null;
    /**
     * -1 means no code word is currently accepted; it is set only after a structure was actually
     * placed.
     */
    private static int currentStructureIndex = -1;
    public static boolean isStoryComplete = false;

    // Состояние кат-сцены
    private static int cutsceneTimer = 0;
    private static ServerPlayer cutscenePlayer = null;
    public static boolean finalCodeEntered = false;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so the story logic runs once per server tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.getServer() == null) return;
        // After the heart is broken, only the cutscene countdown keeps running and the day and
        // spawn logic stop.
        if (isStoryComplete) {
            // Обработка кат-сцены, если она активна
            if (cutsceneTimer > 0 && cutscenePlayer != null && !cutscenePlayer.m_213877_()) {
                cutsceneTimer--;
                handleCutscene(event.getServer().m_129783_());
            }
            return;
        }

        List<ServerPlayer> players = event.getServer().m_6846_().m_11314_();
        if (players.isEmpty()) return;
        // Only the first listed player drives the story: structures are placed around them and the
        // day-2 dialog is started through them.
        ServerPlayer player = players.get(0);
        ServerLevel level = event.getServer().m_129783_();

        long worldTime = level.m_46468_();
        // A day is 24000 ticks, so a time of 130000 gives 130000 / 24000 = 5 after integer
        // division, making day 5.
        int newDay = (int) (worldTime / 24000);

        if (newDay < 0) newDay = 0;

        if (newDay != currentDay) {
            currentDay = newDay;
            structureSpawnCooldown = 0;
            DesktopWriter.writeScaryMessage("=== НАСТУПИЛ ДЕНЬ " + currentDay + " ===");

            // This fires only on a change to exactly day 2; time that jumps from day 1 to day 3
            // between ticks skips the dialog for good.
            if (currentDay == 2 && !day2Triggered) {
                day2Triggered = true;
                triggerDay2Dialog(player);
            }
        }

        // With storyStage 0 and day 7, targetDay is 5, so a spawn is attempted. Until the code
        // word is entered, each new day clears the cooldown and places another copy of the same
        // stage's structure at a fresh random spot.
        if (storyStage < SPAWN_DAYS.length && structureSpawnCooldown == 0) {
            int targetDay = SPAWN_DAYS[storyStage];
            if (currentDay >= targetDay) {
                structureSpawnCooldown = 1;
                spawnStructureForStage(player, storyStage);
            }
        }

        // Обработка кат-сцены
        if (cutsceneTimer > 0 && cutscenePlayer != null && !cutscenePlayer.m_213877_()) {
            cutsceneTimer--;
            handleCutscene(level);
        }
    }

    /**
     * Called after the decrement, so it sees 129 down to 0. Particles appear every 5 ticks from
     * 125 to 45, the launch and sounds at 115, the screamer and entity removal at 80, and the
     * titles at 40. At 0 cutscenePlayer is cleared, which ends the countdown.
     */
    private static void handleCutscene(ServerLevel level) {
        // Во время зарядки частицы
        if (cutsceneTimer > 40 && cutsceneTimer % 5 == 0) {
            level.m_8767_(ParticleTypes.f_123747_, cutscenePlayer.m_20185_(), cutscenePlayer.m_20186_() + 1, cutscenePlayer.m_20189_(), 1, 0.5, 0.5, 0.5, 0);
        }
        // Взрыв
        if (cutsceneTimer == 115) {
            level.m_5594_(null, cutscenePlayer.m_20183_(), SoundEvents.f_12090_, SoundSource.AMBIENT, 5.0F, 1.0F);
            level.m_5594_(null, cutscenePlayer.m_20183_(), SoundEvents.f_11913_, SoundSource.AMBIENT, 2.0F, 0.5F);
            cutscenePlayer.m_5997_(0, 1.2, 0); // подбрасываем вверх
            cutscenePlayer.f_19864_ = true; // заставить сервер отправить velocity на клиент
        }
        else if (cutsceneTimer == 80) {
            // Вспышка, запуск скримера
            YouNaevNetwork.sendToPlayer(new ScreamerPacket(10), cutscenePlayer);
            cutscenePlayer.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1));
            cutscenePlayer.m_6330_(SoundEvents.f_11860_, SoundSource.HOSTILE, 1.0F, 1.0F);
            // Уничтожить всех YouNaev
            StreamSupport.stream(level.m_8583_().spliterator(), false).toList().forEach(entity -> {
                if (entity instanceof YouNaevEntity) entity.m_146870_();
            });
        }
        else if (cutsceneTimer == 40) {
            // Конец кат-сцены
            cutscenePlayer.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("§b§lСИСТЕМА ВОССТАНОВЛЕНА")));
            cutscenePlayer.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(Component.m_237113_("§fYouNaev был удален из ядра сервера.")));
            cutscenePlayer.m_20194_().m_6846_().m_240416_(
                    Component.m_237113_("§b§lWeW1919: §fЯ сделал это... Я перехватил контроль. Ты свободен."), false);
            DesktopWriter.writeScaryMessage("ИСТОРИЯ ЗАВЕРШЕНА: Ядро очищено.");
        }
        else if (cutsceneTimer <= 0) {
            cutscenePlayer = null;
        }
    }

    /**
     * Logs the event, then sends the two lines in fixed order: the broken WeW1919 line followed by
     * the YouNaev reply.
     */
    private static void triggerDay2Dialog(ServerPlayer player) {
        DesktopWriter.writeScaryMessage("ДЕНЬ 2: Запуск диалога");
        player.m_20194_().m_6846_().m_240416_(
                Component.m_237113_("§7[WeW1919] §f...по... м...ги... о... §4§lпомехи"), false);
        player.m_20194_().m_6846_().m_240416_(
                Component.m_237113_("§4[YouNaev] §cКакой ты жалкий, даже нормально умереть не смог."), false);
    }

    /**
     * Picks a point on a ring 500 to 999 blocks from the player. For radius 700 and angle π/2, dx
     * is 0 and dz is 700, so a player at x 100, z -50 gets the target 100, 650.
     */
    private static void spawnStructureForStage(ServerPlayer player, int stageIndex) {
        if (stageIndex >= STRUCTURE_NAMES.length) return;
        ServerLevel level = (ServerLevel) player.m_9236_();
        Random rand = new Random();
        int radius = 500 + rand.nextInt(500);
        double angle = rand.nextDouble() * 2 * Math.PI;
        int dx = (int)(Math.cos(angle) * radius);
        int dz = (int)(Math.sin(angle) * radius);
        int targetX = player.m_20183_().m_123341_() + dx;
        int targetZ = player.m_20183_().m_123343_() + dz;

        // A height within five blocks of the level's lowest value is treated as unusable and
        // replaced by y 64.
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, targetX, targetZ);
        if (y <= level.m_141937_() + 5) {
            y = 64;
        }
        BlockPos pos = new BlockPos(targetX, y, targetZ);

        // The index and coordinates are updated only on success. On failure the previous index
        // stays, and the cooldown delays the next try until the day changes.
        if (loadAndPlaceStructure(level, STRUCTURE_NAMES[stageIndex], pos)) {
            currentStructurePos = pos;
            currentStructureIndex = stageIndex;
            String msg = String.format("§b§lWeW1919: §fЯ отправил тебе подсказку. Ищи по координатам §e%d %d %d",
                    pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            player.m_20194_().m_6846_().m_240416_(Component.m_237113_(msg), false);
            player.m_20194_().m_6846_().m_240416_(
                    Component.m_237113_("§b§lWeW1919: §fВнутри найди книгу и введи в чат кодовое слово."), false);
            DesktopWriter.writeScaryMessage("Этап " + (stageIndex+1) + ": структура заспавнена на " + pos.m_123344_());
            DesktopWriter.writeScaryMessage("Кодовое слово для этого этапа: " + CODE_WORDS[stageIndex]);
        }
    }

    /**
     * Returns false only when no template exists under younaev:name; otherwise it places the
     * template with no rotation or mirroring and pos as both origin and pivot, and returns true.
     */
    private static boolean loadAndPlaceStructure(ServerLevel level, String name, BlockPos pos) {
        StructureTemplateManager manager = level.m_215082_();
        ResourceLocation loc = new ResourceLocation("younaev", name);
        Optional<StructureTemplate> templateOpt = manager.m_230407_(loc);
        if (templateOpt.isEmpty()) return false;
        StructureTemplate template = templateOpt.get();
        StructurePlaceSettings settings =
                new StructurePlaceSettings()
                        .m_74379_(Rotation.NONE)
                        .m_74377_(Mirror.NONE)
                        .m_74392_(false);
        template.m_230328_(level, pos, pos, settings, RandomSource.m_216327_(), 2);
        return true;
    }

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        if (isStoryComplete) return;
        String message = event.getRawText().trim();
        ServerPlayer player = event.getPlayer();

        if (currentStructureIndex >= 0 && currentStructureIndex < CODE_WORDS.length) {
            if (message.equalsIgnoreCase(CODE_WORDS[currentStructureIndex])) {
                event.setCanceled(true);
                DesktopWriter.writeScaryMessage("Игрок ввёл кодовое слово: " + message);

                // Index 5 is the day-30 word: instead of a screamer it sets finalCodeEntered and
                // raises storyStage to 6, which ends structure spawning.
                if (currentStructureIndex == CODE_WORDS.length - 1) {
                    // Последнее слово дня 30
                    finalCodeEntered = true;
                    storyStage++;
                    currentStructureIndex = -1;
                    // Сообщение игроку, что нужно сломать сердце
                    player.m_20194_().m_6846_().m_240416_(
                            Component.m_237113_("§b§lWeW1919: §bЭТО ОНО! Быстрее, уничтожь сердце YouNaev в центре!"), false);
                } else {
                    onCodeEntered(player, currentStructureIndex);
                }
            }
        }
    }

    /**
     * The screamer argument is 5 plus nextInt(5), giving 5 to 9. Resetting the index to -1 stops a
     * repeated word from advancing the stage twice.
     */
    private static void onCodeEntered(ServerPlayer player, int stageIndex) {
        YouNaevNetwork.sendToPlayer(new ScreamerPacket(5 + new Random().nextInt(5)), player);
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0));
        player.m_6330_(SoundEvents.f_11922_, SoundSource.HOSTILE, 2.0F, 1.0F);
        player.m_20194_().m_6846_().m_240416_(
                Component.m_237113_("§4[YouNaev] §cТы нашёл это... Но я не позволю так просто!"), false);

        spawnAngryYouNaev(player);

        storyStage++;
        currentStructureIndex = -1;
        currentStructurePos = null;

        DesktopWriter.writeScaryMessage("Код принят. Переход к следующему этапу.");
    }

    /**
     * The spawn point is the player's position moved by three times two components of the
     * normalized look vector, at the player's own height. Looking steeply up or down shrinks those
     * components, which puts the entity almost on the player.
     */
    private static void spawnAngryYouNaev(ServerPlayer player) {
        Vec3 look = player.m_20154_().m_82541_();
        double spawnX = player.m_20185_() + look.f_82479_ * 3;
        double spawnZ = player.m_20189_() + look.f_82481_ * 3;

        YouNaevEntity youNaev = new YouNaevEntity(YouNaev.YOUNAEV_ENTITY.get(), player.m_9236_());
        youNaev.m_6034_(spawnX, player.m_20186_(), spawnZ);
        youNaev.m_20242_(true);
        youNaev.m_20331_(true);
        youNaev.m_21557_(true);
        player.m_9236_().m_7967_(youNaev);

        // The delay is 5000 ms of real time on a new Timer thread, not game ticks. The removal
        // itself is handed back through execute so that it runs on the server thread.
        player.m_20194_().execute(() -> new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                player.m_20194_().execute(youNaev::m_146870_);
            }
        }, 5000));

        DesktopWriter.writeScaryMessage("YouNaev появился в гневе и исчез через 5 секунд.");
    }

    // Обработчик разрушения сердца
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!finalCodeEntered || isStoryComplete) return;
        // Проверяем, что сломанный блок — наше сердце
        if (event.getState().m_60734_() == YouNaev.YOUNAEV_HEART.get() && event.getPlayer() instanceof ServerPlayer player) {
            startFinaleCutscene(player);
            // Clearing the flag stops a later heart break from calling startFinaleCutscene again.
            finalCodeEntered = false; // Помечаем, что действие выполнено
        }
    }

    /**
     * isStoryComplete is set before the countdown starts, so from the next tick the tick handler
     * runs only the cutscene branch. The 130 starting value is what the thresholds 115, 80 and 40
     * in handleCutscene count down from.
     */
    private static void startFinaleCutscene(ServerPlayer player) {
        if (cutsceneTimer > 0) return; // уже идет

        isStoryComplete = true;
        cutscenePlayer = player;
        cutsceneTimer = 130; // ~6.5 секунд

        player.m_20194_().m_6846_().m_240416_(
                Component.m_237113_("§b§lWeW1919: §bСЕРДЦЕ РАЗРУШЕНО! СИСТЕМА ПЕРЕЗАГРУЖАЕТСЯ!"), false);

        // Подготовка: очистка всех YouNaev
        if (player.m_9236_() instanceof ServerLevel level) {
            // YouNaev entities are removed right away here as well as at tick 80, so none remain
            // while the launch plays.
            StreamSupport.stream(level.m_8583_().spliterator(), false).toList().forEach(e -> {
                if (e instanceof YouNaevEntity) e.m_146870_();
            });
        }

        DesktopWriter.writeScaryMessage("Финальная кат-сцена запущена. Мод деактивирован.");

        DesktopWriter.writeSessionDuration();
        // The per-tick save stops once the story is over: keep its end
        YouNaevData.forceSave((ServerLevel) player.m_9236_());
    }

    public static boolean isStoryFinished() { return isStoryComplete; }

    /**
     * For day 12 with two words accepted, this gives "День 12, этап 2/6".
     */
    public static String getProgressInfo() {
        if (isStoryComplete) return "ИСТОРИЯ ЗАВЕРШЕНА";
        return String.format("День %d, этап %d/%d", currentDay, storyStage, CODE_WORDS.length);
    }
}
