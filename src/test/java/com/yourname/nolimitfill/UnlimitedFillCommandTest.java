/*
 * Tests /ufill on small boxes. It covers the block count and progress lines for a 100 × 100 layer,
 * the positions each mode writes, the bad inputs that leave the world unchanged, and the order of
 * completions. The count helper reads the level back one position at a time.
 */
package com.yourname.nolimitfill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UnlimitedFillCommandTest extends ConsoleTest {
    /** How many positions of the box hold the block. */
    private int count(String id, int fromX, int fromY, int fromZ, int toX, int toY, int toZ) {
        // Bounds are inclusive on every axis, so 0..99 counts 100 positions; a from greater than
        // its to counts nothing.
        int found = 0;
        for (int x = fromX; x <= toX; x++) {
            for (int y = fromY; y <= toY; y++) {
                for (int z = fromZ; z <= toZ; z++) {
                    if (at(x, y, z).equals(id)) found++;
                }
            }
        }
        return found;
    }

    @Test
    void fillWritesTheWholeBoxAndReportsProgress() throws Exception {
        // The box is 100 × 1 × 100 = 10000 positions.
        String printed = run("/ufill 0 64 0 99 64 99 stone");

        assertEquals(10000, count("minecraft:stone", 0, 64, 0, 99, 64, 99));
        assertTrue(printed.contains("Filling 10000 blocks with minecraft:stone..."), printed);
        assertTrue(printed.contains("Progress: 10000/10000 blocks placed"), printed);
        assertTrue(printed.contains("Fill completed! 10000 blocks placed total."), printed);
    }

    @Test
    void modesChooseWhichPositionsAreWritten() throws Exception {
        // The 3 × 3 × 3 box has 27 positions. Outline writes the 26 on its faces and leaves the
        // stone in the middle.
        run("/ufill 0 64 0 2 66 2 minecraft:stone", "/ufill 0 64 0 2 66 2 glass outline");
        assertEquals(26, count("minecraft:glass", 0, 64, 0, 2, 66, 2));
        assertEquals("minecraft:stone", at(1, 65, 1));

        // Only the centre is still stone, so replace turns exactly that one position into
        // obsidian.
        run("/ufill 0 64 0 2 66 2 obsidian replace minecraft:stone");
        assertEquals(1, count("minecraft:obsidian", 0, 64, 0, 2, 66, 2));
        assertEquals("minecraft:obsidian", at(1, 65, 1));

        // Hollow writes the 26 shell positions and puts air in the centre.
        run("/ufill 0 64 0 2 66 2 dirt hollow");
        assertEquals(26, count("minecraft:dirt", 0, 64, 0, 2, 66, 2));
        assertEquals("minecraft:air", at(1, 65, 1));

        // Destroy writes all 27 positions.
        run("/ufill 0 64 0 2 66 2 gold_block destroy");
        assertEquals(27, count("minecraft:gold_block", 0, 64, 0, 2, 66, 2));

        // Keep writes only where there is air: (2, 66, 2) stays gold, while x 3 and x 4 get sand,
        // 2 in all.
        run("/ufill 2 66 2 4 66 2 sand keep");
        assertEquals("minecraft:gold_block", at(2, 66, 2));
        assertEquals(2, count("minecraft:sand", 2, 66, 2, 4, 66, 2));
    }

    @Test
    void unknownBlockOrFilterAndOutOfWorldCornersChangeNothing() throws Exception {
        assertTrue(run("/ufill 0 64 0 2 66 2 stonee").contains("Unknown block: minecraft:stonee"));
        assertTrue(run("/ufill 0 64 0 2 66 2 stone replace minecraft:glas").contains("Unknown filter block: minecraft:glas"));
        // y 400 is above the world, so the command stops before writing anything.
        assertTrue(run("/ufill 0 64 0 2 400 2 stone").contains("That position is out of this world!"));
        // None of the three lines wrote a block, so all 27 positions are still air.
        assertEquals(27, count("minecraft:air", 0, 64, 0, 2, 66, 2));
    }

    @Test
    void suggestionsOfferBlocksThenModesThenFilters() throws Exception {
        // After the corners, blocks are suggested; after a block, the five modes; after replace,
        // filter blocks.
        assertTrue(run("tab /ufill 0 64 0 1 64 1 ").contains("minecraft:air minecraft:stone minecraft:grass_block"));
        assertEquals("replace destroy keep outline hollow", run("tab /ufill 0 64 0 1 64 1 stone ").trim());
        assertTrue(run("tab /ufill 0 64 0 1 64 1 stone replace ").contains("minecraft:dirt"));
    }
}
