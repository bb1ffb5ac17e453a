/*
 * Runs the plug-in end to end: each test feeds console lines to ConsoleServer.main through a
 * replaced System.in, captures System.out, and checks the private and "[all]" lines printed. A
 * line such as "join Amy ujp.help" or "quit Amy" fires a player event, "/ujp ..." runs the command
 * as the console and "Amy /ujp ..." runs it as that player. Every test starts with config.yml
 * deleted, so a test that needs other settings writes the file itself before calling run. Log
 * records are caught through a filter on the plug-in's named logger.
 */
package mlb.com;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the server stand-in in target/; '&' stands for the section sign. */
class UltimateJLPluginTest {
    private static final Path CONFIG = Path.of("plugins/UltimateJLPlugin/config.yml");
    private static final Logger LOG = Logger.getLogger("UltimateJLPlugin");
    /**
     * The broadcast the tests expect on a player's first join with the bundled config.
     */
    private static final String FIRST = "[all] &dA new player joined!\n";

    @BeforeEach
    void removeConfig() throws Exception {
        // The folder must exist so a test can write config.yml before run; the path is relative to
        // the working directory.
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void enableWritesConfigAndLogsLoadThenDisable() throws Exception {
        List<String> logged = new ArrayList<>();
        // The filter only records messages; add returns true, so each record is still published.
        LOG.setFilter(record -> logged.add(record.getMessage()));
        run("");
        // Cleared because the logger is global and would keep collecting in later tests.
        LOG.setFilter(null);
        assertTrue(Files.exists(CONFIG));
        assertEquals(List.of("\u00a7e[UltimateJLPlugin] \u00a7aLoaded the plugin successfully!",
                "\u00a7e[UltimateJLPlugin] \u00a7cDisabled the plugin!"), logged);
    }

    @Test
    void firstJoinThenLaterJoinBroadcast() throws Exception {
        // The second join gets hasPlayedBefore true, because quit never removes Amy from the
        // server's player map, so the run ends with the regular join line.
        String printed = run("join Amy\nquit Amy\njoin Amy\n");
        assertTrue(printed.contains(FIRST) && printed.endsWith("[all] &eAmy &ajoined\n"), printed);
    }

    @Test
    void quitBroadcastsLeave() throws Exception {
        assertTrue(run("join Amy\nquit Amy\n").endsWith(FIRST + "[all] &eAmy &cleft\n"));
    }

    @Test
    void joiningPlayerGetsWelcomeLines() throws Exception {
        // Welcome lines print before the broadcast because fire prints the join message only after
        // every handler has run.
        assertEquals("[Amy] &6Welcome, Amy!\n&7Have fun.\n" + FIRST, run("join Amy\n"));
    }

    @Test
    void helpGoesToConsoleAndPermittedPlayerOnly() throws Exception {
        String help = "&e/ujp help &7- shows this help\n";
        // Amy holds ujp.help and Bob holds nothing; lines starting with '/' come from the console,
        // other lines name the sending player first.
        String printed = run("/ujp\njoin Amy ujp.help\nAmy /ujp help\njoin Bob\nBob /ujp\n");
        assertTrue(printed.startsWith(help) && printed.contains("[Amy] " + help), printed);
        assertTrue(printed.endsWith(FIRST + "[Bob] &cNo permission.\n"), printed);
    }

    @Test
    void reloadRereadsConfigEditedAfterEnable() throws Exception {
        String edited = "ReloadMessage: Read\nLeaveBroadCast: '%player% is gone'\n";
        // Edits config.yml once the plug-in has read it and logs that it loaded.
        LOG.setFilter(record -> assertDoesNotThrow(() -> Files.writeString(CONFIG, edited)) != null);
        // The filter returns the written Path, which is non-null, so each record is still logged
        // while the file is rewritten.
        String printed = run("join Amy\nAmy /ujp reload\nquit Amy\n/ujp reload\n");
        LOG.setFilter(null);
        // Amy's reload prints "Read" to her, the quit then uses the edited leave text, and the
        // console reload prints "Read" without a prefix.
        assertTrue(printed.endsWith("[Amy] Read\n[all] Amy is gone\nRead\n"), printed);
    }

    @Test
    void wrongSubcommandAnswersPlayerNotConsole() throws Exception {
        // The console's "/ujp nothing" prints nothing, so Amy's reply is the last output.
        assertTrue(run("join Amy\nAmy /ujp nothing\n/ujp nothing\n").endsWith(FIRST + "[Amy] &cTry /ujp help\n"));
    }

    @Test
    void disabledFlagsSilenceAllButFirstJoinSetAfterJoinMessages() throws Exception {
        Files.writeString(CONFIG, "FirstJoinBroadCast: First\nDisabledJoinBroadCast: true\n"
                + "DisabledLeaveBroadCast: true\nDisabledJoinMessages: true\n");
        // Only the first join broadcast remains; the later join, the quit and the welcome lines
        // are all suppressed by the flags.
        assertEquals("[all] First\n", run("join Amy\nquit Amy\njoin Amy\n"));
    }

    /**
     * Swaps System.in and System.out for one server run, which reads lines until input ends and
     * then disables the plug-in; each section sign in the output becomes '&'.
     */
    private static String run(String lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        ConsoleServer.main(new String[0]);
        System.setOut(out);
        return printed.toString(UTF_8).replace('\u00a7', '&');
    }
}
