// Part of the stand-in for Minecraft/Forge: the client; a tick runs the singleplayer server, posts the client tick and draws a frame.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    private final Window window;
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public MinecraftServer server;
    public GuiGraphics frame = new GuiGraphics();
    public boolean running = true;

    public Minecraft(Window window) {
        instance = this;
        this.window = window;
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        EntityRenderersEvent.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
    public void m_91395_() { running = false; }
    public boolean isPaused() { return f_91080_ != null && f_91080_.m_7043_(); }

    public void m_91152_(Screen screen) {
        if (screen != null) {
            ScreenEvent.Opening opening = new ScreenEvent.Opening(screen);
            MinecraftForge.EVENT_BUS.post(opening);
            screen = opening.getNewScreen();
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
        f_91080_ = screen;
    }

    @SuppressWarnings("unchecked")
    public void runTick() {
        // The server tick runs inside the client tick, on the same thread; in the game the
        // integrated server ticks on a thread of its own.
        if (server != null && !isPaused()) server.m_5705_(() -> true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        frame = new GuiGraphics();
        if (f_91074_ != null) {
            for (Entity entity : f_91074_.m_9236_().m_8583_()) {
                EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.getType());
                if (renderer != null) renderer.render(entity, frame);
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(frame));
        }
        if (f_91080_ != null) f_91080_.m_88315_(frame, 0, 0, 1.0F);
    }
}
