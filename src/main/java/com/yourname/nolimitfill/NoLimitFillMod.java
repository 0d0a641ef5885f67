/*
 * Wires the mod into Forge. The constructor puts the instance on the Forge event bus, so its
 * command hook runs whenever a command dispatcher is built and adds the /ufill tree and the
 * AreaCommands trees to it. Two nested classes subscribe only on the client. The one on the mod
 * bus registers a key mapping and logs setup. The other forwards key presses to KeyInputHandler.
 */
package com.yourname.nolimitfill;

import com.yourname.nolimitfill.commands.AreaCommands;
import com.yourname.nolimitfill.handlers.KeyInputHandler;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("nolimitfill")
public class NoLimitFillMod {
    public static final String MODID = "nolimitfill";
    public static final Logger LOGGER = LogManager.getLogger();

    public NoLimitFillMod() {
        // Without this call the instance's @SubscribeEvent method is never invoked, so no commands
        // get registered.
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("NoLimitFill mod initialized - Commands: /ufill, /ucopy, /upaste, /uexpand, /umove, /ulist");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Register fill command
        UnlimitedFillCommand.register(event.getDispatcher());
        
        // Register advanced area commands
        AreaCommands.register(event.getDispatcher());
    }

    @Mod.EventBusSubscriber(modid = "nolimitfill", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(KeyInputHandler.SPEED_MENU_KEY.get());
        }
        
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("NoLimitFill client setup complete");
        }
    }
    
    /**
     * No bus is named, so this subscribes on the default game-event bus, where InputEvent.Key is
     * posted, not on the mod bus used above.
     */
    @Mod.EventBusSubscriber(modid = "nolimitfill", value = Dist.CLIENT)
    public static class ClientForgeEvents {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // Only a press passes, so key releases and auto-repeats never reach the handler.
            if (event.getAction() == GLFW.GLFW_PRESS) {
                KeyInputHandler.onKeyInput(event.getKey(), event.getAction());
            }
        }
    }
}
