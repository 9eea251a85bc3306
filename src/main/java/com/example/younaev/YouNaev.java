/*
 * Entry point of the mod: it creates deferred registers for one entity type and two blocks,
 * attaches them to the mod event bus when Forge constructs the mod, and subscribes two nested
 * holders to mod-bus events. ModEvents runs on both sides, giving the entity its attributes and
 * setting up the network channel during common setup. ClientEvents runs only on the client,
 * starting the screamer manager and registering the entity's model layer and renderer.
 * RegistryObject.get() is called only inside these events, which fire after registration has
 * filled the registers.
 */
package com.example.younaev;

import com.example.younaev.blocks.HorrorTriggerBlock;
import com.example.younaev.client.YouNaevScreamerManager;
import com.example.younaev.client.model.younaev_entity;
import com.example.younaev.client.renderer.YouNaevRenderer;
import com.example.younaev.network.YouNaevNetwork;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(YouNaev.MOD_ID)
public class YouNaev {
    public static final String MOD_ID = "younaev";

    /**
     * Both registers only collect suppliers; nothing is built until they are attached to the mod
     * bus in the constructor and Forge fires its registry events.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);

    public static final RegistryObject<EntityType<YouNaevEntity>> YOUNAEV_ENTITY = ENTITIES.register("younaev_entity",
            () -> EntityType.Builder.m_20704_(YouNaevEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("younaev_entity"));
    /**
     * YOUNAEV_HEART is a plain Block with no behaviour of its own, while HORROR_TRIGGER is a
     * HorrorTriggerBlock; they also differ in the float passed to m_60978_.
     */
    public static final RegistryObject<Block> YOUNAEV_HEART = BLOCKS.register("younaev_heart",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F)));
    public static final RegistryObject<Block> HORROR_TRIGGER = BLOCKS.register("horror_trigger",
            () -> new HorrorTriggerBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));

    public YouNaev() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaching here, while the mod is being constructed, lets Forge call the suppliers during
        // its registry events; a register attached after those events would never be filled.
        ENTITIES.register(modEventBus);
        BLOCKS.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributes(EntityAttributeCreationEvent event) {
            event.put(YOUNAEV_ENTITY.get(), YouNaevEntity.createAttributes().m_22265_());
        }

        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            YouNaevNetwork.register();
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            YouNaevScreamerManager.init(MOD_ID);
        }

        @SubscribeEvent
        public static void onLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(younaev_entity.LAYER_LOCATION, younaev_entity::createBodyLayer);
        }

        @SubscribeEvent
        public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(YOUNAEV_ENTITY.get(), YouNaevRenderer::new);
        }
    }
}
