package com.yourname.nolimitfill;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** Starts the stand-in game on a new world folder and gives it console lines, as a player would. */
abstract class ConsoleTest {
    @TempDir
    Path world;
    Game game;

    @BeforeEach
    void start() throws Exception {
        game = new Game(world);
    }

    /** Runs the lines and answers what they printed. */
    String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                game.run(line);
            }
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** The id of the block at a position of the game's level. */
    String at(int x, int y, int z) {
        return BuiltInRegistries.f_256975_.m_7981_(game.level.m_8055_(new BlockPos(x, y, z)).m_60734_()).toString();
    }
}
