/*
 * Checks that a started game completes /u to the mod's six commands, in the order in which they
 * were registered.
 */
package com.yourname.nolimitfill;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GameStartTest extends ConsoleTest {
    @Test
    void startingLoadsTheModWithItsSixCommands() throws Exception {
        assertEquals("ufill ucopy upaste uexpand umove ulist", run("tab /u").trim());
    }
}
