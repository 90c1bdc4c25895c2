/*
 * Drives the mod through the stub game: each test writes or deletes the config file, feeds
 * commands to Main.main on stdin and checks the captured printout, cut into frames. The config
 * file and the game singleton outlive each test, so every run first resets the file.
 */
package hu.valratec.blockstop;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class BlockstopTest {
    private static final String STONE = "[\"block.minecraft.stone\"]";

    private static String[] run(String config, String... commands) throws Exception {
        // Null deletes the file to give a first start.
        if (config == null) Files.deleteIfExists(Blockstop.config.toPath());
        else Files.writeString(Blockstop.config.toPath(), config);
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        var out = new ByteArrayOutputStream();
        var console = System.out;
        System.setOut(new PrintStream(out));
        Main.main(null);
        System.setOut(console);
        // Lines ending in Block selector split the output: slot 0 holds what came before the first
        // one, and each later slot holds one frame.
        return out.toString().split(".*Block selector\n");
    }

    private static String config() throws Exception {
        return Files.readString(Blockstop.config.toPath());
    }

    @Test
    void firstStartWritesEmptyListOnly() throws Exception {
        run(null);
        assertEquals("[]", config());
        run(STONE);
        assertEquals(STONE, config());
    }

    @Test
    void attackFailsOnListedBlocksOnly() throws Exception {
        assertEquals("FAIL\nPASS\n", run(STONE, "attack block.minecraft.stone", "attack block.minecraft.oak_log")[0]);
    }

    @Test
    void menuOpensOverModListAndCloseReturns() throws Exception {
        assertEquals("screen BlockSelectorScreen\nscreen ModsScreen\n", run("[]", "menu", "close")[0]);
    }

    @Test
    void selectorListsSolidBlocksAndOutlinesChosen() throws Exception {
        var frame = run(STONE, "menu", "draw")[1];
        // Four pieces mean three icons.
        assertEquals(4, frame.split("item").length);
        assertTrue(frame.contains("66 item block.minecraft.stone\ntext 157 70") && frame.contains("63 FFFFFFFF"));
    }

    @Test
    void searchIgnoresCaseAndEmptyShowsAll() throws Exception {
        // A bare type sets an empty search.
        var frames = run("[]", "menu", "type OAK", "draw", "type", "draw");
        assertTrue(frames[1].contains("70 block.minecraft.oak_planks") && !frames[1].contains("stone"));
        assertTrue(frames[2].contains("70 block.minecraft.stone"));
    }

    @Test
    void filterButtonCyclesFromTheTop() throws Exception {
        // Each click at 20,15 hits the filter button, and the draws record selected, unselected,
        // then all.
        var frames = run(STONE, "menu", "resize 427 90", "scroll -1", "click 20 15", "draw",
                "click 20 15", "draw", "click 20 15", "draw");
        assertTrue(frames[1].contains("54 block.minecraft.stone") && !frames[1].contains("oak"));
        assertTrue(frames[1].endsWith(": selected\n") && frames[2].endsWith(": unselected\n") && frames[3].endsWith(": all\n"));
        assertFalse(frames[2].contains("stone"));
    }

    @Test
    void clickOnRowGuardsAtOnceAndSaves() throws Exception {
        assertTrue(run("[]", "menu", "click 200 74", "attack block.minecraft.stone")[0].endsWith("FAIL\n"));
        // The file may be written after the click returns, so this polls up to 100 times at 20 ms
        // each.
        for (var i = 0; i < 100 && !config().equals(STONE); i++) Thread.sleep(20);
        assertEquals(STONE, config());
    }

    @Test
    void scrollStaysInRangeAndResizeAddsOnce() throws Exception {
        var frames = run("[]", "menu", "resize 427 90", "scroll -1", "draw", "scroll 5", "draw");
        // Three pieces mean one title line per draw, so the resize did not duplicate it.
        assertEquals(3, frames.length);
        assertTrue(frames[1].contains("36 block") && frames[2].contains("54 block"));
    }

    @Test
    void hoveredRowGetsFaintOutline() throws Exception {
        // The hovered row gets a fill from y 62 to 63 in half-transparent white.
        assertTrue(run("[]", "menu", "move 200 74", "draw")[1].contains("62 293 63 80FFFFFF"));
    }
}
