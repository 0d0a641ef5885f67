// Stand-in for Minecraft's Blocks: the blocks of the stand-in, taken from its registry.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block f_50016_ = get("air");
    public static final Block f_50069_ = get("stone");
    public static final Block f_50440_ = get("grass_block");
    public static final Block f_50493_ = get("dirt");
    public static final Block f_50652_ = get("cobblestone");
    public static final Block f_50705_ = get("oak_planks");
    public static final Block f_50752_ = get("bedrock");
    public static final Block f_49990_ = get("water");
    public static final Block f_49991_ = get("lava");
    public static final Block f_49992_ = get("sand");
    public static final Block f_49994_ = get("gravel");
    public static final Block f_50074_ = get("gold_block");
    public static final Block f_50075_ = get("iron_block");
    public static final Block f_50058_ = get("glass");
    public static final Block f_50090_ = get("diamond_block");
    public static final Block f_50080_ = get("obsidian");

    private static Block get(String name) {
        return BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(name));
    }
}
