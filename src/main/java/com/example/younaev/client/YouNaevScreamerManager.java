/*
 * Runs client-side timed overlays: a full-screen scare image with a sound, a darkened finale with
 * changing text, and an opaque fake crash screen. trigger, triggerFinale and triggerCrashScreen
 * set static flags and countdowns. onTick counts them down once per client tick and clears each
 * flag at zero. onRender draws every overlay whose flag is set. init must fill the image and sound
 * lists before trigger can pick from them.
 */
package com.example.younaev.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "younaev", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class YouNaevScreamerManager {

    /**
     * Index 0 to 9 holds screamer 1 to 10; SOUND_EVENTS uses the same indexing, so one index picks
     * a matching pair.
     */
    private static final List<ResourceLocation> IMAGES = new ArrayList<>();
    private static final List<SoundEvent> SOUND_EVENTS = new ArrayList<>();
    private static final Random R = new Random();
    
    /**
     * -1 matches no valid id, so the first trigger never rerolls.
     */
    private static int lastUsedId = -1;

    public static boolean isScaring = false;
    public static boolean isFinale = false;
    public static boolean isCrashing = false; 
    /**
     * Counted in client ticks and shared by the scare and the finale.
     */
    private static int timer = 0;
    private static int currentImg = 0;
    private static int crashTimer = 0;

    public static void init(String modId) {
        IMAGES.clear();
        SOUND_EVENTS.clear();
        for (int i = 1; i <= 10; i++) {
            IMAGES.add(new ResourceLocation(modId, "textures/screamers/screamer_" + i + ".png"));
            ResourceLocation soundLoc = new ResourceLocation(modId, "scream_" + i);
            SOUND_EVENTS.add(SoundEvent.m_262824_(soundLoc));
        }
    }

    public static void trigger(int id) {
        // Calls made while any overlay is active are dropped, and lastUsedId is left unchanged.
        if (isScaring || isFinale || isCrashing) return;

        int finalId = id;
        // A repeated id is rerolled uniformly over 1 to 10 until it differs; for example, id 4
        // twice in a row may become 7.
        if (id == lastUsedId && IMAGES.size() > 1) {
            do {
                finalId = R.nextInt(10) + 1;
            } while (finalId == lastUsedId);
        }

        lastUsedId = finalId;
        // Clamps to index 0 to 9, so id 0 maps to 0 and id 15 maps to 9.
        currentImg = Math.max(0, Math.min(finalId - 1, 9)); 
        isScaring = true;
        timer = 30;

        Minecraft mc = Minecraft.m_91087_();
        // Without a non-null mc.f_91074_ or loaded sounds, the image still shows but no sound
        // plays.
        if (mc.f_91074_ != null && !SOUND_EVENTS.isEmpty()) {
            mc.f_91074_.m_5496_(SOUND_EVENTS.get(currentImg), 1.0F, 1.0F);
        }
    }

    public static void triggerFinale() {
        // The finale ignores isScaring and resets the shared timer to 200.
        if (isCrashing) return;
        isFinale = true;
        timer = 200; 
    }

    public static void triggerCrashScreen() {
        if (isScaring || isFinale || isCrashing) return;
        isCrashing = true;
        crashTimer = 80; // 4 секунды фейка
    }

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent e) {
        // END phase only, so each counter drops once per tick.
        if (e.phase != TickEvent.Phase.END) return;
        // With timer at 30, the flag clears on the 30th tick.
        if (isScaring && --timer <= 0) isScaring = false;
        if (isFinale && --timer <= 0) isFinale = false;
        if (isCrashing && --crashTimer <= 0) isCrashing = false;
    }

    @SubscribeEvent
    public static void onRender(RenderGuiOverlayEvent.Post e) {
        Minecraft mc = Minecraft.m_91087_();
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();

        if (isScaring && currentImg < IMAGES.size()) {
            e.getGuiGraphics().m_280163_(IMAGES.get(currentImg), 0, 0, 0, 0, w, h, w, h);
        }

        if (isFinale) {
            e.getGuiGraphics().m_280509_(0, 0, w, h, 0x80000000);
            // The text follows the remaining ticks: 200 to 101 gives the first line, 100 to 51 the
            // second, and 50 to 1 the last.
            String txt = timer > 100 ? "§4§lСМЕРТЬ..?" : (timer > 50 ? "§b§lWeW1919: §fЯ спасу тебя..." : "§a§l[СИСТЕМА ВОССТАНОВЛЕНА]");
            // Centred horizontally by subtracting half the text width from the middle of the
            // window.
            e.getGuiGraphics().m_280056_(mc.f_91062_, txt, w / 2 - mc.f_91062_.m_92895_(txt) / 2, h / 2, 0xFFFFFF, false);
        }

        if (isCrashing) {
            // The 0xFF alpha makes this fill opaque, whereas the finale's 0x80 fill only dims the
            // view.
            e.getGuiGraphics().m_280509_(0, 0, w, h, 0xFF000000);
            String crashText = "§4§lЯ_ВСЕ_ЕЩЁ_ЗДЕСЬ";
            e.getGuiGraphics().m_280056_(mc.f_91062_, crashText, w / 2 - mc.f_91062_.m_92895_(crashText) / 2, h / 2, 0xFF0000, false);
        }
    }
}
