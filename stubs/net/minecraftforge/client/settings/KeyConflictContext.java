// Stand-in for Forge's KeyConflictContext: active in game.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
    IN_GAME
}
