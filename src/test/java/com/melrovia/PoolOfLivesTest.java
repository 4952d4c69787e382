/*
 * Drives the mod end to end by feeding scripted lines such as "alex use" or "alex /lp setup" to
 * Game.run and checking the lines it prints about each player. play swaps System.out for a buffer,
 * runs the script against the per-test world directory, restores the real stream and asserts that
 * each expected fragment appears somewhere in the output. count tallies matching lines where a
 * fragment has to appear a set number of times. START is the shared opening: alex gets three
 * tokens, sam acts once, alex enables the challenge on the setup screen and uses a token.
 */
package com.melrovia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrovia.challenge.ChallengeData;
import com.melrovia.network.SetupResponsePayload;

import java.io.*;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The mod's jobs, played through the launcher as typed lines. */
class PoolOfLivesTest {

    /**
     * START ends on "alex use" with no newline, so every test that appends more lines starts them
     * with "\n".
     */
    private static final String START = "alex give melrovia:challenge_token 3\nsam look 0 0 0\nalex /lp setup\n"
            + "alex press Enable challenge\nalex use";

    /**
     * JUnit gives each test a new empty directory, which play hands to Game.run and the restart
     * test uses for both servers.
     */
    @TempDir
    Path world;

    /** Plays the lines, checks that each expected part is printed, and returns the output. */
    private String play(String lines, String... expected) throws Exception {
        // The real stream is kept so the finally block can put it back even when Game.run throws;
        // otherwise later tests would print into this buffer.
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once, so out.toString() holds every
        // line when checked.
        System.setOut(new PrintStream(out, true));
        try {
            Game.run(new BufferedReader(new StringReader(lines)), world);
        } finally {
            System.setOut(stdout);
        }
        // Only containment is checked, not order: a fragment such as "already in progress.
        // [YELLOW]" passes if it is part of any line.
        for (String part : expected) assertTrue(out.toString().contains(part), part + " missing from\n" + out);
        return out.toString();
    }

    /**
     * Lines are counted, not occurrences, so a line holding the fragment twice counts once.
     */
    private static long count(String out, String part) {
        return out.lines().filter(line -> line.contains(part)).count();
    }

    @Test
    void disabledTokenWarnsAndIsKept() throws Exception {
        // The expectation "alex holds 16" shows the request for 64 is capped at 16; the second
        // give leaves alex holding 3, and with the challenge off the use fails, warns in yellow
        // and keeps all 3.
        play("alex give melrovia:challenge_token 64\nalex give melrovia:challenge_token 3\nalex use", "alex holds 16",
                "alex chat [Lives Pool] The challenge is still under development. [YELLOW]", "alex use FAIL, holds 3");
    }

    @Test
    void tokenTakesEveryoneInOnceUntilTheChallengeEnds() throws Exception {
        // Trace: demo builds the arena, START then takes alex and sam to 10.5 101 10.5 and leaves
        // 2 tokens; the next use is refused as already in progress and keeps 2; exit brings both
        // to 0.5 64 0.5, after which a use succeeds again and leaves 1.
        play("alex /lp challenge demo\n" + START + "\nalex use\nalex /lp challenge exit\nalex use",
                "alex teleport melrovia:challenge 10.5 101.0 10.5", "sam teleport melrovia:challenge 10.5 101.0 10.5",
                "alex use SUCCESS, holds 2", "already in progress. [YELLOW]",
                "alex use FAIL, holds 2", "sam teleport minecraft:overworld 0.5 64.0 0.5",
                "alex teleport minecraft:overworld 0.5 64.0 0.5", "alex use SUCCESS, holds 1");
    }

    @Test
    void lobbyButtonOpensTheGateOnce() throws Exception {
        // Kim's click and alex's click at 18 102 13, one block off, leave the bars at 21 103 10
        // standing; alex's click at 19 102 13 turns them to air, and the repeat click adds no
        // second title or horn.
        String out = play(START + "\nkim click 19 102 13\nalex click 18 102 13\nalex look 21 103 10\n"
                        + "alex click 19 102 13\nalex look 21 103 10\nalex click 19 102 13",
                "alex sees iron_bars at 21 103 10", "alex sees air at 21 103 10",
                "sam packet ClientboundSetTitleTextPacket[text=GOOD LUCK [GOLD, BOLD]]",
                "sam packet ClientboundSetSubtitleTextPacket[text=The trial has begun [RED]]");
        assertEquals(3, count(out, "GOOD LUCK"), out); // alex, sam and kim, once
        // One horn line per player shows the sound also reached all three just once.
        assertEquals(3, count(out, "sound minecraft:event.raid.horn"), out);
    }

    @Test
    void challengeCommandsBuildVisitAndReturn() throws Exception {
        // Trace: demo teleports alex with "Demo arena rebuilt."; preview x is rejected by the
        // integer parser; the first look at 50 100 50 sees air, preview 0 teleports to 60.5 101
        // 60.5, the second look sees something else; exit returns alex; sam, below level 2, tries
        // both commands.
        String out = play("alex /lp challenge demo\nalex look 21 101 10\nalex /lp challenge preview x\n"
                        + "alex look 50 100 50\nalex /lp challenge preview 0\nalex look 50 100 50\n"
                        + "alex /lp challenge exit\nsam /lp challenge demo\nsam /lp setup",
                "alex teleport melrovia:challenge 10.5 101.0 10.5", "Demo arena rebuilt.",
                "alex sees iron_bars at 21 101 10", "alex chat Expected integer, got 'x' [RED]",
                "alex teleport melrovia:challenge 60.5 101.0 60.5", "alex teleport minecraft:overworld 0.5 64.0 0.5");
        // Only the look before preview 0 finds air, so room 0 has put a block at 50 100 50.
        assertEquals(1, count(out, "alex sees air at 50 100 50"), out);
        assertEquals(2, count(out, "sam chat Unknown command at 'lp' [RED]"), out);
        assertFalse(out.contains("sam teleport") || out.contains("sam screen"), out);
    }

    @Test
    void setupScreenSwitchesTheChallenge() throws Exception {
        // Trace: Disable answers and closes the screen, so the first Enable press finds no screen
        // and the token is still refused; the second setup and Enable turn it on and the use
        // leaves 1 of 2 tokens.
        play("alex give melrovia:challenge_token 2\nalex /lp setup\nalex press Disable challenge\n"
                        + "alex press Enable challenge\nalex use\nalex /lp setup\nalex press Enable challenge\nalex use",
                "alex screen Pool of Lives Setup [Enable challenge] [Disable challenge]",
                "alex chat [Lives Pool] Challenge disabled. [GREEN]", "alex screen closed",
                "alex cannot press Enable challenge: no screen is open", "still under development",
                "alex chat [Lives Pool] Challenge enabled. [GREEN]", "alex use SUCCESS, holds 1");
        // Sam is made with permission level 0, so this false response is ignored and the value the
        // script enabled stays true.
        MelroViaEvents.handleSetupResponse(new SetupResponsePayload(false),
                new ServerPlayer(new MinecraftServer(world, List.of()), "sam", 0));
        assertTrue(MelroViaConfig.CHALLENGE_ENABLED.get());
    }

    @Test
    void challengeDataSurvivesARestart() throws Exception {
        // Data is saved by stopServer and read back through a second server on the same directory,
        // so the values must come from disk.
        MinecraftServer server = new MinecraftServer(world, List.of());
        UUID alex = UUID.randomUUID();
        // A nether point with fractional and negative coordinates and non-zero angles, so a field
        // lost or swapped in saving would break the equality below.
        ChallengeData.ReturnPoint nether = new ChallengeData.ReturnPoint(
                ResourceLocation.parse("minecraft:the_nether"), 1.5, 64, -2.5, 90f, 10f);
        ChallengeData.get(server).setActive(true);
        ChallengeData.get(server).setReturn(alex, nether);
        server.stopServer();

        ChallengeData loaded = ChallengeData.get(new MinecraftServer(world, List.of()));
        assertTrue(loaded.isActive());
        // assertEquals uses ReturnPoint.equals, so the loaded point must match the stored one in
        // every component.
        assertEquals(nether, loaded.getReturn(alex));
    }
}
