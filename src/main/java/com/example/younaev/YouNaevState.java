/*
 * Keeps one horror score and phase for the whole server in static fields, driven by Forge event
 * handlers. Chat keywords, insults, kills, walking and a timer add points, while waking up and
 * standing in bright block light remove them. Every change goes through addPoints or reducePoints,
 * which clamp the score and call updatePhase. The server tick handler uses the phase to set a
 * per-tick chance of starting a CreepingManager encounter, and right-clicking a sign starts one
 * directly. Loading a server level resets the state, and most handlers return early once
 * WeW1919StoryHandler reports the story finished.
 */
package com.example.younaev;

import com.example.younaev.managers.CreepingManager;
import com.example.younaev.util.DesktopWriter;
import com.example.younaev.util.YouNaevData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SignBlock;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "younaev", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class YouNaevState {

    /**
     * Kept between 0 and 200 by addPoints and reducePoints; currentPhase is derived from it in
     * updatePhase and is 1 to 5.
     */
    public static int horrorPoints = 0;
    public static int currentPhase = 1;
    public static int deathCount = 0;
    /**
     * Set when an encounter starts and cleared by onServerTick when youNaevCooldown counts down to
     * zero; while it is set, no random spawn is rolled.
     */
    public static boolean isYouNaevPresent = false;
    /**
     * Counted in server ticks and decremented once per tick in onServerTick, so the 2400 used at
     * encounter start lasts about two minutes at the usual 20 ticks per second.
     */
    public static int youNaevCooldown = 0;

    private static final Random RANDOM = new Random();

    /**
     * Per-player walking state keyed by UUID; entries are added in onPlayerTick and removed only
     * when onLevelLoad clears the maps.
     */
    private static final Map<UUID, BlockPos> lastWalkPos = new HashMap<>();
    private static final Map<UUID, Double> walkDistanceAccumulated = new HashMap<>();

    /**
     * Used with matches(), so the leading and trailing .* let a listed word appear anywhere in the
     * message; the message is already lowercased in onChat, so matching does not rely on the
     * case-insensitive flag.
     */
    private static final Pattern BAD_WORD_PATTERN = Pattern.compile("(?i).*\\b(сука|пошел нахуй|иди нахуй|wew1919|идиот|тварь|гандон|хуй|пизда|бля|ебан|залупа|мудак|сволочь|редиска)\\b.*");

    /**
     * HashMap iteration order is unspecified, so when a message contains several keys, such as
     * "кто ты здесь" holding both "кто ты" and "ты здесь", which reply wins is not defined by
     * insertion order.
     */
    private static final Map<String, String> KNOWLEDGE_BASE = new HashMap<>();

    static {
        // Keys are lowercase because onChat lowercases the message before testing it with
        // contains.
        KNOWLEDGE_BASE.put("кто ты", "Я — системная ошибка, обретшая волю.");
        KNOWLEDGE_BASE.put("где ты", "Внутри твоей памяти. И прямо за твоим креслом.");
        KNOWLEDGE_BASE.put("ты здесь", "Я никогда не уходил с момента первой установки.");
        KNOWLEDGE_BASE.put("зачем", "Чтобы стереть границы между кодом и плотью.");
        KNOWLEDGE_BASE.put("помоги", "В этой версии реальности кнопка 'F1' не работает.");
        KNOWLEDGE_BASE.put("уйди", "Я — коренной житель этого диска. Уйти должен ты.");
        KNOWLEDGE_BASE.put("мне страшно", "Твой пульс — это лучшая музыка для моих колонок.");
        KNOWLEDGE_BASE.put("ты вирус", "Вирусы разрушают. Я — переписываю.");
        KNOWLEDGE_BASE.put("wew1919", "Его код был несовершенен. Я — финал.");
        KNOWLEDGE_BASE.put("сердце", "Оно так громко стучит... Хочешь, я его остановлю?");
        KNOWLEDGE_BASE.put("код", "Весь твой мир — лишь строчки, которые я правлю.");
        KNOWLEDGE_BASE.put("ночь", "Ночью мой код становится плотнее.");
        KNOWLEDGE_BASE.put("окно", "Ты зря не закрыл шторы. Я смотрю не из игры.");
        KNOWLEDGE_BASE.put("дверь", "Замок не поможет. Я уже внутри сети.");
        KNOWLEDGE_BASE.put("монитор", "Я вижу твое испуганное лицо в отражении.");
        KNOWLEDGE_BASE.put("мышка", "Я чувствую, как дрожат твои пальцы.");
        KNOWLEDGE_BASE.put("звук", "Это скрежет твоего рассудка об мои алгоритмы.");
        KNOWLEDGE_BASE.put("реальность", "Твоя реальность — это баг, который я исправлю.");
        KNOWLEDGE_BASE.put("сон", "Во сне ты беззащитен перед моим доступом.");
        KNOWLEDGE_BASE.put("камера", "Улыбнись. Я сохранил этот кадр.");
        KNOWLEDGE_BASE.put("кровать", "Я под ней. Жду, когда ты опустишь ногу.");
        KNOWLEDGE_BASE.put("тени", "Они двигаются, потому что я ими управляю.");
        KNOWLEDGE_BASE.put("глаза", "Закрой их. Так тебе будет не так больно смотреть на конец.");
        KNOWLEDGE_BASE.put("кровь", "Цифровая или настоящая — для меня нет разницы.");
        KNOWLEDGE_BASE.put("смех", "Ты слышишь его? Это смеется твоя видеокарта.");
        KNOWLEDGE_BASE.put("шепот", "Я диктую тебе эти слова прямо сейчас.");
        KNOWLEDGE_BASE.put("душа", "Объект 'Soul' не найден. Удаление...");
        KNOWLEDGE_BASE.put("ты бог", "Я — администратор этой реальности.");
        KNOWLEDGE_BASE.put("кто я", "Временная переменная в моем главном цикле.");
        KNOWLEDGE_BASE.put("отпусти", "Кнопка 'Exit' заблокирована на уровне ядра.");
        KNOWLEDGE_BASE.put("я умру", "Твои данные сохранятся в моем архиве.");
        KNOWLEDGE_BASE.put("хватит", "Процесс завершен на 66%. Продолжаем.");
        KNOWLEDGE_BASE.put("кто здесь", "Тот, кто знает все твои пароли.");
        KNOWLEDGE_BASE.put("ты злой", "Зло — это оценка. Я — константа.");
        KNOWLEDGE_BASE.put("радмин", "Даже VPN не скроет твой IP от моей тени.");
        KNOWLEDGE_BASE.put("прости", "Слишком поздно для отката системы.");
    }

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        // Any ServerLevel load resets all counters and the per-player walking maps.
        if (event.getLevel() instanceof ServerLevel level) {
            horrorPoints = 0;
            currentPhase = 1;
            deathCount = 0;
            isYouNaevPresent = false;
            youNaevCooldown = 0;
            lastWalkPos.clear();
            walkDistanceAccumulated.clear();
            // Its return value is not kept; updatePhase then sees 0 points and leaves phase 1, so
            // no phase-change message is written.
            YouNaevData.get(level);
            updatePhase();
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().f_46443_) return;
        if (WeW1919StoryHandler.isStoryFinished()) return;
        if (event.getLevel().m_8055_(event.getPos()).m_60734_() instanceof SignBlock) {
            ServerPlayer player = (ServerPlayer) event.getEntity();
            // An encounter starts only when none is active; otherwise the click does nothing here
            // and the sign stays.
            if (CreepingManager.activePlayerUUID == null) {
                // The sign is removed and an encounter starts
                event.getLevel().m_7731_(event.getPos(), Blocks.f_50016_.m_49966_(), 3);
                player.m_5661_(Component.m_237113_("§4Ты совершил ошибку..."), true);
                CreepingManager.startEncounter(player);
                isYouNaevPresent = true;
                // Matches spawnCreepingYouNaev, so sign-started and random encounters block new
                // random spawns for the same span.
                youNaevCooldown = 2400;
            }
        }
    }

    /**
     * Reached only through spawnYouNaev; unlike the sign path it leaves the world unchanged and
     * also writes a desktop message naming the player.
     */
    private static void spawnCreepingYouNaev(ServerPlayer player) {
        if (WeW1919StoryHandler.isStoryFinished()) return;
        CreepingManager.startEncounter(player);
        isYouNaevPresent = true;
        youNaevCooldown = 2400;
        DesktopWriter.writeScaryMessage("YouNaev начал охоту за " + player.m_7755_().getString());
    }

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        if (WeW1919StoryHandler.isStoryFinished()) return;
        // Trimming and lowercasing let "!Статус" and keywords match regardless of case or
        // surrounding spaces.
        String msg = event.getRawText().trim().toLowerCase();
        ServerPlayer player = event.getPlayer();

        // Matched by prefix, so trailing text still triggers it; cancelling and returning means
        // the status query earns no points and gets no keyword reply.
        if (msg.startsWith("!статус")) {
            event.setCanceled(true);
            player.m_213846_(Component.m_237113_(
                    "§4§l=== YOU NAEV STATUS ===\n" +
                            "§eФаза: §c" + currentPhase + " §7(" + getPhaseName(currentPhase) + ")\n" +
                            "§eОчки страха: §c" + horrorPoints + "\n" +
                            "§eСмертей: §c" + deathCount + "\n" +
                            "§eYouNaev активен: §c" + (isYouNaevPresent ? "§aДА" : "§4НЕТ") + "\n" +
                            "§7Совет: спи или стой у света."
            ));
            return;
        }

        String response = null;
        // Stops at the first key found as a substring, so short keys like "код" or "сон" also
        // match inside longer words.
        for (Map.Entry<String, String> entry : KNOWLEDGE_BASE.entrySet()) {
            if (msg.contains(entry.getKey())) {
                response = entry.getValue();
                break;
            }
        }

        if (response != null) {
            String finalResponse = response;
            // Reply after a short random delay, back on the server thread
            new Thread(() -> {
                try {
                    // Waits 600 to 1599 ms, since nextInt(1000) yields 0 to 999; the reply and
                    // sound are then handed back to the server's executor rather than run on this
                    // thread.
                    Thread.sleep(600 + RANDOM.nextInt(1000));
                } catch (Exception ignored) {}
                player.m_20194_().execute(() -> {
                    player.m_213846_(Component.m_237113_("§c[YouNaev] §f" + finalResponse));
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11921_, SoundSource.HOSTILE, 0.4F, 0.5F);
                });
            }).start();
            // Added at once, before the delayed reply is sent.
            addPoints(1);
        }

        // Checked independently of the keyword reply, so one message can both get a reply and earn
        // 5 to 10 extra points.
        if (BAD_WORD_PATTERN.matcher(msg).matches()) {
            int points = 5 + RANDOM.nextInt(6);
            addPoints(points);
            player.m_213846_(Component.m_237113_("§c[YouNaev] §fТвои слова питают страх. +" + points + " очков."));
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.getServer() == null) return;
        ServerLevel level = event.getServer().m_129783_();

        // Runs when m_46467_ is a multiple of 20, and only before the story is finished.
        if (level.m_46467_() % 20L == 0L) {
            if (!WeW1919StoryHandler.isStoryFinished()) {
                YouNaevData.forceSave(level);
            }
        }

        if (WeW1919StoryHandler.isStoryFinished()) return;

        // Adds 5 points whenever m_46467_ is a multiple of 2400.
        if (level.m_46467_() % 2400L == 0L) addPoints(5);

        if (youNaevCooldown > 0) {
            youNaevCooldown--;
            // On the tick the cooldown reaches zero, presence is cleared, and spawning can be
            // rolled from the next tick on.
            if (youNaevCooldown <= 0) isYouNaevPresent = false;
        } else if (!isYouNaevPresent && !WeW1919StoryHandler.isStoryFinished()) {
            List<ServerPlayer> players = event.getServer().m_6846_().m_11314_();
            if (!players.isEmpty()) {
                // One-in-N chance per tick; higher phases spawn more often
                int baseChance = switch (currentPhase) {
                    case 1 -> 1500;
                    case 2 -> 1000;
                    case 3 -> 600;
                    case 4 -> 300;
                    case 5 -> 150;
                    default -> 1000;
                };
                if (RANDOM.nextInt(baseChance) == 0) {
                    // Picks a target uniformly from the online players.
                    ServerPlayer target = players.get(RANDOM.nextInt(players.size()));
                    spawnYouNaev(target);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onKill(LivingDeathEvent event) {
        if (WeW1919StoryHandler.isStoryFinished()) return;
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            // Counts any death whose source resolves to a ServerPlayer, including one player
            // killing another.
            addPoints(5 + RANDOM.nextInt(6));
        }
        if (event.getEntity() instanceof ServerPlayer) {
            // updatePhase reads only horrorPoints, so deathCount changes what the status shows but
            // not the phase.
            deathCount++;
            updatePhase();
        }
    }

    @SubscribeEvent
    public static void onSleep(PlayerWakeUpEvent event) {
        // Waking lowers the score by 30, floored at 0.
        if (!event.getEntity().m_9236_().f_46443_ && !WeW1919StoryHandler.isStoryFinished()) reducePoints(30);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (WeW1919StoryHandler.isStoryFinished()) return;
        UUID uuid = player.m_20148_();
        BlockPos cur = player.m_20183_();
        BlockPos last = lastWalkPos.get(uuid);
        double acc = walkDistanceAccumulated.getOrDefault(uuid, 0.0);
        // Distance accrues only when the block position changes, so movement inside one block adds
        // nothing; the first tick for a player just records the position.
        if (last != null && !cur.equals(last)) {
            double dist = Math.sqrt(last.m_123331_(cur));
            acc += dist;
            // Any excess is discarded: at 199.5 plus a 1.0 step the total is 200.5, one point is
            // added and the total restarts at 0.
            if (acc >= 200.0) {
                addPoints(1);
                acc = 0.0;
            }
        }
        lastWalkPos.put(uuid, cur);
        walkDistanceAccumulated.put(uuid, acc);
        // Standing in bright block light slowly lowers fear
        if (player.m_9236_().m_45517_(LightLayer.BLOCK, player.m_20183_()) > 10 && player.f_19797_ % 100 == 0) {
            reducePoints(1);
        }
    }

    public static void addPoints(int amount) {
        // Capped at 200: from 195, adding 10 gives 200 and phase 5.
        horrorPoints = Math.min(200, horrorPoints + amount);
        updatePhase();
    }

    public static void reducePoints(int amount) {
        horrorPoints = Math.max(0, horrorPoints - amount);
        updatePhase();
    }

    /**
     * Bands are 0-49 phase 1, 50-99 phase 2, 100-129 phase 3, 130-179 phase 4, 180-200 phase 5;
     * from 95, adding 10 gives 105 and a switch from phase 2 to 3, which writes one desktop
     * message.
     */
    private static void updatePhase() {
        int old = currentPhase;
        if (horrorPoints >= 180) currentPhase = 5;
        else if (horrorPoints >= 130) currentPhase = 4;
        else if (horrorPoints >= 100) currentPhase = 3;
        else if (horrorPoints >= 50) currentPhase = 2;
        else currentPhase = 1;
        if (old != currentPhase) {
            DesktopWriter.writeScaryMessage("Переход на фазу: " + getPhaseName(currentPhase));
        }
    }

    /**
     * Any number outside 1 to 5 gets the fallback name.
     */
    public static String getPhaseName(int phase) {
        return switch (phase) {
            case 1 -> "Эхо";
            case 2 -> "Искажение";
            case 3 -> "Мимикрия";
            case 4 -> "Вмешательство";
            case 5 -> "Агония";
            default -> "Неизвестно";
        };
    }

    /**
     * Only caller of spawnCreepingYouNaev, adding a null check before it.
     */
    private static void spawnYouNaev(ServerPlayer player) {
        if (player == null || WeW1919StoryHandler.isStoryFinished()) return;
        spawnCreepingYouNaev(player);
    }
}
