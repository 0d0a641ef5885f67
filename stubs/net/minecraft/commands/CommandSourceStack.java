// Stand-in for Minecraft's CommandSourceStack: the player who runs a command, with permission level 4.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    /**
     * Fixed at 4, so m_6761_ passes every level up to 4; Minecraft takes the level from the
     * source.
     */
    private final int permissionLevel = 4;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerLevel m_81372_() {
        return (ServerLevel) player.m_9236_();
    }

    public void m_81352_(Component message) {
        System.out.println("[failure] " + message.getString());
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        System.out.println(message.get().getString());
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        return player;
    }
}
