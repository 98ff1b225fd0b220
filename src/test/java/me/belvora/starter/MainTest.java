/*
 * Runs the plug-in end to end: each test starts a Server on a fresh temporary folder, which loads
 * and enables the class plugin.yml names, then feeds console lines and compares what each player
 * was sent. A line "op NAME" makes NAME an operator, and operators pass every permission check;
 * any other first word is a player who joins on first use. Expected strings hold § codes because
 * the plug-in translates its & codes before sending.
 */
package me.belvora.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    static final String DIVIDER = "\u00a78\u00a7m--------------------";
    static final String NO_PERMISSIONS = "\u00a7cYou do not have permission to use this command.";
    static final String ERROR = "\u00a7cThis command takes no arguments.";
    static final String BACKDOOR = "\u00a74No there is no backdoor with this plugin it was coded by Jordan ;)";

    /**
     * JUnit makes a new empty folder per test, so no config.yml exists until the first run saves
     * one.
     */
    @TempDir
    File root;

    /** Starts the stand-in server on root, feeds it console lines, and gives what it printed. */
    List<String> run(String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Each call builds a new Server, so players, operators and chat state start over; only
        // files under root carry across calls within one test.
        Server server = new Server(root, new PrintStream(bytes, true, StandardCharsets.UTF_8));
        for (String line : lines) {
            server.console(line);
        }
        return bytes.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
    }

    /** What player name was sent. */
    static List<String> to(String name, List<String> printed) {
        // All players print into one stream, so lines are picked by the "[name] " prefix and cut
        // after it: for bob that is 3 letters plus 3 for brackets and space, so "[bob] hi" gives
        // "hi".
        return printed.stream().filter(l -> l.startsWith("[" + name + "] "))
                .map(l -> l.substring(name.length() + 3)).collect(Collectors.toList());
    }

    @Test
    void enableCopiesDefaultsAndReadsTheEditedConfig() throws Exception {
        run();
        Path config = root.toPath().resolve("plugins/BelvoraStarter/config.yml");
        String saved = Files.readString(config);
        assertTrue(saved.contains("server-ip: '&aServer IP: &fplay.example.net'"), saved);
        assertTrue(saved.contains("- '&6Rules:'"), saved);
        // The second run reads the edited file, so the new address shows the config is read from
        // disk, not only from the jar's defaults.
        Files.writeString(config, saved.replace("play.example.net", "mc.example.org"));
        assertEquals(List.of(DIVIDER, "\u00a7aServer IP: \u00a7fmc.example.org", DIVIDER), to("staff", run("op staff", "staff /ip")));
    }

    @Test
    void ipAndDiscordShowTheirLineBetweenDividers() throws Exception {
        assertEquals(List.of(DIVIDER, "\u00a7aServer IP: \u00a7fplay.example.net", DIVIDER,
                DIVIDER, "\u00a79Discord: \u00a7fhttps://discord.example.net", DIVIDER),
                to("staff", run("op staff", "staff /ip", "staff /discord")));
    }

    @Test
    void helpAndRulesNeedNoPermission() throws Exception {
        // bob is never made an operator, so these replies show /help and /rules skip the
        // permission check.
        assertEquals(List.of("\u00a76Commands:", "\u00a7e/ip /discord /rules /ranks /vote", "\u00a76Rules:", "\u00a771. Be kind. 2. No cheating."),
                to("bob", run("bob /help", "bob /rules")));
    }

    @Test
    void shelpRanksAndVoteShowTheirLines() throws Exception {
        assertEquals(List.of("\u00a76Staff commands:", "\u00a7e/clearchat /lockchat /staffchat",
                "\u00a76Ranks:", "\u00a77Member, VIP, Staff", "\u00a76Vote for us:", "\u00a7fhttps://vote.example.net"),
                to("staff", run("op staff", "staff /shelp", "staff /ranks", "staff /vote")));
    }

    @Test
    void clearchatSendsEveryone100BlankLinesAndWhoClearedIt() throws Exception {
        List<String> expected = new ArrayList<>(Collections.nCopies(100, ""));
        expected.add("\u00a7aChat has been cleared by: \u00a75staff");
        // bob joins by chatting before the clear, so his first line is "<bob> hi"; staff joins
        // afterwards and never sees it.
        List<String> printed = run("bob hi", "op staff", "staff /clearchat");
        assertEquals(expected, to("staff", printed));
        // subList(1, 102) skips that chat line and takes indices 1 to 101: the 100 blanks plus the
        // notice.
        assertEquals(expected, to("bob", printed).subList(1, 102));
    }

    @Test
    void lockchatBlocksPlayersWithoutBypassUntilUnlocked() throws Exception {
        // staff is an operator, so it passes the bypass check and keeps chatting while bob gets
        // only the refusal; the second /lockchat turns the lock off.
        List<String> printed = run("bob hi", "op staff", "staff /lockchat", "bob hi", "staff still here", "staff /lockchat", "bob back");
        assertEquals(List.of("<bob> hi", "\u00a7aChat has been locked by: \u00a7cstaff", "\u00a7cChat is currently locked by staff!",
                "<staff> still here", "\u00a7aChat has been unlocked by: \u00a7cstaff", "<bob> back"), to("bob", printed));
    }

    @Test
    void staffchatGoesOnlyToStaffWhileOn() throws Exception {
        // mod is an operator too, so it gets staff chat; the Enabled and Disabled notices go only
        // to the player who toggled.
        List<String> printed = run("op staff", "op mod", "bob hi", "staff /staffchat", "staff secret", "staff /staffchat", "staff open");
        String line = "\u00a75StaffChat\u00a77: \u00a7fstaff\u00a77: secret";
        assertEquals(List.of("<bob> hi", "\u00a75StaffChat\u00a77:\u00a7a Enabled", line, "\u00a75StaffChat\u00a77:\u00a7c Disabled", "<staff> open"), to("staff", printed));
        assertEquals(List.of("<bob> hi", line, "<staff> open"), to("mod", printed));
        assertEquals(List.of("<bob> hi", "<staff> open"), to("bob", printed));
    }

    @Test
    void commandsThatCheckAPermissionRefuseOthers() throws Exception {
        assertEquals(Collections.nCopies(8, NO_PERMISSIONS), to("bob", run("bob /ip", "bob /discord", "bob /shelp", "bob /ranks",
                "bob /vote", "bob /clearchat", "bob /lockchat", "bob /staffchat")));
    }

    @Test
    void ipDiscordHelpAndRulesAnswerArguments() throws Exception {
        // One argument gives ERROR and two give BACKDOOR, for each of the four commands.
        List<String> expected = List.of(ERROR, BACKDOOR, ERROR, BACKDOOR, ERROR, BACKDOOR, ERROR, BACKDOOR);
        assertEquals(expected, to("staff", run("op staff", "staff /ip a", "staff /ip a b", "staff /discord a", "staff /discord a b",
                "staff /help a", "staff /help a b", "staff /rules a", "staff /rules a b")));
    }
}
