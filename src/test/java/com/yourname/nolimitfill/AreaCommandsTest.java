/*
 * Runs the area commands as console lines and checks both their printed replies and the blocks
 * they leave: copying and pasting a stored box, clearing a box with /uexpand, and moving a box
 * onto a target that overlaps it.
 */
package com.yourname.nolimitfill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AreaCommandsTest extends ConsoleTest {
    /** The only test that copies: stored areas are kept for the whole run. */
    @Test
    void copyPasteAndList() throws Exception {
        assertTrue(run("/ulist").contains("Нет сохраненных областей"));
        // The copy corners are given high first, yet the stored box spans 0..1, 64..65, 0..1,
        // which is 2 × 2 × 2 = 8 positions.
        run("/ufill 0 64 0 1 64 1 stone", "/ufill 0 65 0 0 65 0 dirt", "/ucopy 1 65 1 0 64 0 box");

        // The box's low corner lands on the target, so the dirt goes to (10, 71, 10) and the stone
        // from (1, 64, 1) goes to (11, 70, 11).
        assertTrue(run("/upaste box 10 70 10").contains("Область вставлена! Блоков: 8"));
        assertEquals("minecraft:dirt", at(10, 71, 10));
        assertEquals("minecraft:stone", at(11, 70, 11));
        assertTrue(run("/upaste nobox 0 0 0").contains("Область с именем 'nobox' не найдена!"));
        // At y 319 only the lower layer of the 2-high box is placed, which is 4 of the 8.
        assertTrue(run("/upaste box 20 319 20").contains("Область вставлена! Блоков: 4"));
        assertTrue(run("/ulist").contains("box§7: 8 блоков (0, 64, 0 -> 1, 65, 1)"));
    }

    @Test
    void expandClearsTheBoxAroundThePlayerPushedOutOneWay() throws Exception {
        run("/ufill -5 59 -5 5 73 5 stone");

        // The reported 1694 is 11 × 14 × 11, and (0, 73, 0) just above stays stone.
        assertTrue(run("/uexpand up 3").contains("Заполнено воздухом: 1694 блоков"));
        assertEquals("minecraft:air", at(5, 72, -5));
        assertEquals("minecraft:stone", at(0, 73, 0));
        assertTrue(run("/uexpand sideways 2").contains("Неизвестное направление: sideways"));
        assertTrue(run("/uexpand down 0").contains("Integer must not be less than 1, found 0"));
        assertEquals("minecraft:stone", at(0, 73, 0));
        assertEquals("up down north south east west", run("tab /uexpand ").trim());
    }

    @Test
    void moveCarriesTheBoxOntoTheTargetEvenWhereTheyOverlap() throws Exception {
        run("/ufill 0 64 0 0 64 0 stone", "/ufill 1 64 0 1 64 0 dirt");

        // The source covers x 0..1 and the target x 1..2, so they share x 1; the expected result
        // needs both blocks read before x 1 is overwritten.
        assertTrue(run("/umove 1 64 0 0 64 0 1 64 0").contains("Область перемещена! Блоков: 2"));
        assertEquals("minecraft:air", at(0, 64, 0));
        assertEquals("minecraft:stone", at(1, 64, 0));
        assertEquals("minecraft:dirt", at(2, 64, 0));
    }
}
