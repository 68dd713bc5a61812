/*
 * Forge entry point for an addon that adds Tensura-based task and reward types to FTB Quests. The
 * constructor subscribes commonSetup to the mod event bus and registers the instance on the global
 * Forge bus. commonSetup then touches both type holder classes so that their registrations run
 * during common setup.
 */
package com.fennozo;

import com.fennozo.quest.reward.FennoZoRewardTypes;
import com.fennozo.quest.task.FennoZoTaskTypes;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * The type classes repeat this value as a literal "fennozo" namespace in their
 * ResourceLocations, so keep them in step if it changes.
 */
@Mod(FennoZo.MODID)
public class FennoZo {
    public static final String MODID = "fennozo";
    private static final Logger LOGGER = LogUtils.getLogger();

    public FennoZo() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("FTB Tensura addon loaded!");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Calling the empty init methods forces class initialization, which runs the static
        // register calls in those classes.
        FennoZoTaskTypes.init();
        FennoZoRewardTypes.init();
        LOGGER.info("FTB Tensura task and reward types registered!");
    }
}
