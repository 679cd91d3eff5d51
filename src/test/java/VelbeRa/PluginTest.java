/*
 * Drives the plug-in end to end: each test gets a fresh temporary plugins folder and a new Server
 * built on it, feeds it typed lines through run(), and checks the printed messages, the block.yml
 * the plug-in writes, and the log. A static handler on the VelbeRa logger gathers every record
 * into one list that is never cleared, so lastLog() sees records from all tests and only the
 * newest is ever checked. A finish block needs the win.setfinish permission and a looked-at block
 * before the command, which setFinish() supplies.
 */
package VelbeRa;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts the plug-in through the stand-in server and types the lines a user would. */
public class PluginTest {
	/**
	 * Static and shared by every test, so the list keeps growing across tests and assertions read
	 * only its last entry.
	 */
	static final Logger logger = Logger.getLogger("VelbeRa");
	static final List<String> log = new ArrayList<String>();
	static {
		logger.addHandler(new Handler() {
			// Stores the raw message, without level or time, so it can be compared to plain text
			// such as "VelbeRa enabled".
			public void publish(LogRecord r) { log.add(r.getMessage()); }
			public void flush() {}
			public void close() {}
		});
	}
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;

	@Before
	public void start() throws Exception {
		server = new Server(plugins.getRoot());
	}

	/** Runs the lines and returns what the server printed. */
	String run(String... lines) throws Exception {
		// System.out is swapped because the server, players and inventories print there. The
		// finally block restores it even when a line throws, so a failing line cannot swallow
		// later output.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			for (String line : lines) {
				server.run(line);
			}
		} finally {
			System.setOut(out);
		}
		// Decoding as UTF-8 keeps the § colour sign intact for comparison.
		return printed.toString("UTF-8");
	}

	String setFinish() throws Exception {
		// Alice looks at block 10,63,-3, which becomes the finish block, with a prize of 3 of item
		// 264.
		return run("perm alice win.setfinish", "look alice 10 63 -3", "alice /setfinish race 264 3");
	}

	File block() {
		return new File(plugins.getRoot(), "VelbeRa/block.yml");
	}

	String event(String key) {
		// Rereads block.yml on each call and gives null when the file or key is missing.
		return YamlConfiguration.loadConfiguration(block()).getString("event." + key);
	}

	String lastLog() {
		return log.get(log.size() - 1);
	}

	@Test
	public void enableWritesConfigOnceAndLogs() throws Exception {
		// The Server built in start() has already enabled the plug-in, so its line is the newest
		// record.
		assertEquals("VelbeRa enabled", lastLog());
		server.plugin.onDisable();
		assertEquals("VelbeRa disabled", lastLog());
		// An edited config.yml is written before a second server starts on the same folder. The
		// "Edited" record shows the existing file was read and not replaced by the default.
		Files.write(new File(plugins.getRoot(), "VelbeRa/config.yml").toPath(), "loaded: Edited\n".getBytes());
		new Server(plugins.getRoot());
		assertEquals("Edited", lastLog());
	}

	@Test
	public void setfinishSavesTheLookedAtBlock() throws Exception {
		assertEquals("[to alice] §aFinish block set!\n", setFinish());
		assertEquals("race", event("name"));
		assertEquals("world,10,63,-3", event("location"));
		assertEquals("264", event("prize.ID"));
		assertEquals("3", event("prize.quantity"));
	}

	@Test
	public void setfinishRefusalsWriteNothing() throws Exception {
		// The refusals, in order: a console sender, bob without permission, too few arguments, and
		// a non-numeric item ID.
		assertEquals("[to console] You are not a player!\n"
				+ "[to bob] §cYou do not have permission to do that\n"
				+ "[to alice] §cUsage: /setfinish <event> <item ID> <quantity>\n"
				+ "[to alice] §cThis is not a valid ID\n",
				run("console /setfinish race 264 3", "bob /setfinish race 264 3", "perm alice win.setfinish",
						"alice /setfinish race 264", "alice /setfinish race x 3"));
		// Because block.yml never appears, none of the refusals saved anything.
		assertFalse(block().exists());
	}

	@Test
	public void joinevent() throws Exception {
		// Before any finish block is set, joining reports that no event is active.
		assertEquals("[to bob] §cIt looks like there aren't active events right now\n", run("perm bob win.joinevent", "bob /joinevent"));
		setFinish();
		assertEquals("[to bob] §aYou joined sucesfully §6race§a event!\n[to bob] §cYou already are in §4race§c event!\n",
				run("bob /joinevent", "bob /joinevent"));
		// Carol lacks win.joinevent, and the test expects her to get no output at all.
		assertEquals("", run("carol /joinevent"));
	}

	@Test
	public void firstParticipantOnTheFinishBlockWinsAndEndsTheEvent() throws Exception {
		setFinish();
		run("perm bob win.joinevent", "bob /joinevent");
		// 11,64,-3 floors to block 11,64,-3, which is not above the finish block at 10,63,-3, so
		// nothing happens.
		assertEquals("", run("move bob 11 64 -3"));
		// 10.5,64,-2.5 floors to 10,64,-3 (floor of -2.5 is -3), the block just above 10,63,-3, so
		// bob wins.
		String out = run("move bob 10.5 64 -2.5");
		assertTrue(out.contains("[to bob] §aYou won the race event, bob!\nbob gets 3 of item 264\nbob launched with velocity 0.0,3.0,0.0\n"));
		assertTrue(out.contains("[to alice] §6bob won the race event!\n"));
		assertEquals(5, server.world.fireworks.size());
		// After a win, every event key reads as an empty string rather than null.
		for (String key : new String[] { "name", "location", "prize.ID", "prize.quantity" }) {
			assertEquals("", event(key));
		}
		assertTrue(run("bob /joinevent").contains("aren't active events"));
		setFinish();
		// The new event does not carry over bob's earlier join, so standing on the block again
		// prints nothing.
		assertEquals("", run("move bob 10.5 64 -2.5"));
	}

	@Test
	public void operatorOnTheFinishBlockOnlyGetsOPError() throws Exception {
		setFinish();
		assertEquals("[to carol] §aYou joined sucesfully §6race§a event!\n[to carol] §cOperators cannot win events\n",
				run("op carol", "carol /joinevent", "move carol 10.5 64 -2.5"));
		// The operator's refusal leaves the event active, so its name is still saved.
		assertEquals("race", event("name"));
	}

	@Test
	public void colorizeTurnsLowercaseCodesOnly() {
		// Only lowercase codes after & turn into §; "&A" stays as typed.
		assertEquals("§a§4&A", Comando.colorize("&a&4&A"));
		assertEquals("§a§4&A", PlayerListeners.colorize("&a&4&A"));
	}
}
