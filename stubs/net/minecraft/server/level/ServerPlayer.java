// Stand-in for Minecraft's ServerPlayer: the player in the server's world.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
}
