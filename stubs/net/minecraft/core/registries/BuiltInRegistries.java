// Stand-in for Minecraft's BuiltInRegistries: the block registry, with the blocks of the stand-in only.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    private static final Map<ResourceLocation, Block> BLOCKS = new LinkedHashMap<>();

    static {
        for (String name : ("air stone grass_block dirt cobblestone oak_planks bedrock water lava sand gravel"
                + " gold_block iron_block glass diamond_block obsidian").split(" ")) {
            BLOCKS.put(new ResourceLocation(name), new Block());
        }
    }

    public static final DefaultedRegistry<Block> f_256975_ = new DefaultedRegistry<>() {
        @Override
        public Stream<Block> m_123024_() {
            return BLOCKS.values().stream();
        }

        // An unregistered block gives null here; Minecraft's defaulted registry answers its
        // default id, minecraft:air.
        @Override
        public ResourceLocation m_7981_(Block block) {
            return BLOCKS.keySet().stream().filter(id -> BLOCKS.get(id) == block).findFirst().orElse(null);
        }

        @Override
        public Block m_7745_(ResourceLocation id) {
            return BLOCKS.getOrDefault(id, BLOCKS.values().iterator().next());
        }

        @Override
        public boolean m_7804_(ResourceLocation id) {
            return BLOCKS.containsKey(id);
        }
    };
}
