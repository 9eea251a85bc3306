/*
 * Replaces the title screen with a custom menu. onScreenOpen swaps in a new CustomMainMenu
 * whenever a TitleScreen is about to open. m_7856_ lays out three buttons, and the render method
 * draws the background and the logo before calling super to draw the buttons on top. The
 * single-player and multiplayer screens get a fresh TitleScreen as their parent, so going back
 * opens a TitleScreen, which the handler again swaps for this menu.
 */
package com.example.younaev.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "younaev", value = Dist.CLIENT)
public class CustomMainMenu extends Screen {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("younaev", "textures/gui/menu_background.png");
    private static final ResourceLocation LOGO = new ResourceLocation("younaev", "textures/gui/younaev_logo.png");

    /**
     * Protected, so instances are made here, in onScreenOpen.
     */
    protected CustomMainMenu() {
        super(Component.m_237113_("YouNaev Horror Menu"));
    }

    @Override
    protected void m_7856_() {
        // Each button is 200 wide at centerX - 100, which centres it, with rows 30 apart starting
        // at centerY - 20.
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Пункты меню
        this.m_142416_(Button.m_253074_(Component.m_237113_("§c§lОДИНОЧНАЯ ИГРА"), button -> {
            Minecraft.m_91087_().m_91152_(new SelectWorldScreen(new TitleScreen()));
        }).m_252987_(centerX - 100, centerY - 20, 200, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("§c§lМУЛЬТИПЛЕЕР"), button -> {
            Minecraft.m_91087_().m_91152_(new JoinMultiplayerScreen(new TitleScreen()));
        }).m_252987_(centerX - 100, centerY + 10, 200, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("§c§lВЫЙТИ"), button -> {
            Minecraft.m_91087_().m_91395_();
        }).m_252987_(centerX - 100, centerY + 40, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Рисуем фон (растягиваем на весь экран)
        guiGraphics.m_280163_(BACKGROUND, 0, 0, 0, 0, this.f_96543_, this.f_96544_, this.f_96543_, this.f_96544_);
        
        // Рисуем лого 256x64 по центру сверху
        int logoWidth = 256;
        int logoHeight = 64;
        // Centres the 256-wide logo; a 854-wide screen gives logoX = (854 - 256) / 2 = 299.
        int logoX = (this.f_96543_ - logoWidth) / 2;
        int logoY = 30;
        guiGraphics.m_280163_(LOGO, logoX, logoY, 0, 0, logoWidth, logoHeight, logoWidth, logoHeight);
        
        // Отрисовка кнопок
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        // Any TitleScreen opening, including the parents passed by the buttons, is replaced.
        if (event.getScreen() instanceof TitleScreen && !(event.getScreen() instanceof CustomMainMenu)) {
            event.setNewScreen(new CustomMainMenu());
        }
    }
}
