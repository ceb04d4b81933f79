/*
 * Drives the plug-in through the server's line commands and checks three things: what each player
 * is shown, balances in the server's economy, and the config.yml written to disk. run returns only
 * the log lines added by its own commands, so each assertion sees just that step. savedConfig
 * reads the file back as YAML. Admin (an op), Bob and Carl join before every test.
 */
package mc.tillmidnight.simpleeconomymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

// Each test starts the stand-in server, which enables the plug-in from its plugin.yml, and acts as players would.
public class SimpleEconomyManagerTest {
	/**
	 * A fresh folder for each test keeps each test's config.yml apart, so saved drops never carry
	 * into another test.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws Exception {
		// Building the server also points Bukkit at it and enables the plug-in, so every later
		// step runs against this server.
		server = new Server(plugins.getRoot());
		run("join Admin op", "join Bob", "join Carl");
	}

	private List<String> run(String... lines) {
		// Remembers where the log ends so that only lines from these commands are returned. The
		// copy keeps the result fixed while the log keeps growing.
		int from = server.log.size();
		for (String line : lines) {
			server.run(line);
		}
		return new ArrayList<>(server.log.subList(from, server.log.size()));
	}

	private File configFile() {
		return new File(plugins.getRoot(), "SimpleEconomyManager/config.yml");
	}

	private Map<String, Object> savedConfig() throws Exception {
		try (InputStream in = new FileInputStream(configFile())) {
			return new Yaml().load(in);
		}
	}

	private Player admin() {
		return server.players.get("Admin");
	}

	@Test
	public void menuShowsItsButtonsAndAClickTakesNothing() {
		// Only slots whose name is not blank once colour codes are stripped get printed, so the
		// list shows just the buttons, with & already turned into §.
		assertEquals(Arrays.asList("Admin: opens §e§lSimpleEconomy", "Admin: 11: §aAdd Money", "Admin: 13: §bSet Player",
				"Admin: 15: §cRemove Money", "Admin: 29: §dSet Monster Drop", "Admin: 31: §dSet Animal Drop",
				"Admin: 33: §dSet Player Drop", "Admin: 49: §cClose"), run("Admin /secon"));
		// Slot 0 still holds its item after the click, which shows the menu cancelled it. An
		// uncancelled click would empty the slot.
		run("Admin click 0");
		assertNotNull(admin().view.top.getContents()[0]);
	}

	@Test
	public void addMoneyPaysTheChosenPlayer() {
		// Carl's 50 is ordinary chat sent to everyone, while Admin's 100 is taken as the amount
		// and kept out of chat.
		List<String> shown = run("Admin /secon Bob", "Admin click 11", "Carl chat 50", "Admin chat 100");
		assertEquals(100, server.economy.getBalance("Bob"), 0);
		assertTrue(shown.contains("Bob (action bar): §e§l$100 has been added to your account!"));
		assertTrue(shown.contains("Admin: §aThe money has been added!"));
		assertTrue(shown.contains("Bob: <Carl> 50"));
		assertFalse(shown.contains("Bob: <Admin> 100"));
		assertNotNull(admin().view);
		// A non-number is refused and the question ends, so the following 5 is plain chat and
		// Bob's balance stays at 100.
		shown = run("Admin click 11", "Admin chat ten", "Admin chat 5");
		assertTrue(shown.contains("Admin: §cThis isnt a valid number!"));
		assertTrue(shown.contains("Bob: <Admin> 5"));
		assertEquals(100, server.economy.getBalance("Bob"), 0);
	}

	@Test
	public void removeMoneyTakesFromTheChosenPlayer() {
		List<String> shown = run("Admin /secon Bob", "Admin click 15", "Admin chat 30");
		assertEquals(-30, server.economy.getBalance("Bob"), 0);
		assertTrue(shown.contains("Bob (action bar): §e§l$30 has been taken from your account!"));
		// Bob quits before the amount arrives, yet the withdrawal still goes through by name: -30
		// - 20 = -50.
		shown = run("Admin click 15", "Bob quit", "Admin chat 20");
		assertEquals(-50, server.economy.getBalance("Bob"), 0);
		assertTrue(shown.contains("Admin: §aThe money has been removed!"));
	}

	@Test
	public void setPlayerChoosesWhoIsPaid() {
		// Carl is chosen by chat, so the later Add Money pays Carl without any /secon argument.
		List<String> shown = run("Admin /secon", "Admin click 13", "Admin chat Carl", "Admin click 11", "Admin chat 5");
		assertTrue(shown.contains("Admin: §aThe player has been selected!"));
		assertEquals(5, server.economy.getBalance("Carl"), 0);
	}

	@Test
	public void dropsAreSavedInTheConfig() throws Exception {
		// Each drop button asks for a number in chat, which is saved under animal, monster or
		// player.
		run("Admin /secon", "Admin click 31", "Admin chat 7", "Admin click 29", "Admin chat 9", "Admin click 33", "Admin chat 3");
		Map<String, Object> config = savedConfig();
		assertEquals(Arrays.asList(7, 9, 3), Arrays.asList(config.get("animal"), config.get("monster"), config.get("player")));
	}

	@Test
	public void killsPayTheDropSetForThemAndNoneWhereItIsZero() throws Exception {
		configFile().getParentFile().mkdirs();
		// Writes the drops and then restarts so the new server reads them. player is not written,
		// so Carl killing Bob adds no line.
		Files.write(configFile().toPath(), "animal: 7\nmonster: 9\n".getBytes("UTF-8"));
		start();
		List<String> shown = run("Bob kills animal", "Bob kills monster", "Carl kills Bob");
		// 7 for the animal plus 9 for the monster gives Bob 16.
		assertEquals(16, server.economy.getBalance("Bob"), 0);
		assertEquals(Arrays.asList("Bob (action bar): §e§l$7 has been added to your account!",
				"Bob (action bar): §e§l$9 has been added to your account!"), shown);
	}

	@Test
	public void closingTheMenuForgetsThePlayerAndTheQuestion() throws Exception {
		// Both ways of closing, the close action and the Close button in slot 49, must clear the
		// view and leave no name, status or way key saved.
		for (String close : new String[] {"Admin close", "Admin click 49"}) {
			run("Admin /secon Bob", close);
			assertNull(admin().view);
			Map<String, Object> config = savedConfig();
			assertFalse(config.containsKey("name") || config.containsKey("status") || config.containsKey("way"));
		}
	}

	@Test
	public void commandRefusesTheConsoleOthersAndWrongArguments() {
		// The console, a non-op, an unknown name and two arguments each get exactly one refusal,
		// in that order.
		assertEquals(Arrays.asList("console: This command is for players only!", "Bob: §cYou dont have permissions!",
				"Admin: §cThis player isnt online or the name is incorrect!",
				"Admin: §cToo many arguments! Usage: /secon {player name}"),
				run("/secon", "Bob /secon", "Admin /secon Nobody", "Admin /secon Bob Carl"));
	}

	@Test
	public void menuRefusesAnUnknownPlayerAndMoneyForNobody() {
		// An unknown name is refused, but the menu stays open.
		List<String> shown = run("Admin /secon", "Admin click 13", "Admin chat Nobody");
		assertTrue(shown.contains("Admin: §cThis player isnt online or the name is incorrect!"));
		assertNotNull(admin().view);
		// With no player chosen, both Add Money and Remove Money are refused. The /secon between
		// them reopens the menu for the second click.
		shown = run("Admin click 11", "Admin /secon", "Admin click 15");
		assertEquals(2, Collections.frequency(shown, "Admin: §cYou need to type in a player by using /secon {PlayerName} or by clicking in the gui Set Player!"));
		assertEquals(0, server.economy.getBalance("Nobody"), 0);
		// No question is pending any more, so Bob's chat reaches all three players.
		assertEquals(Arrays.asList("Admin: <Bob> hello", "Bob: <Bob> hello", "Carl: <Bob> hello"), run("Bob chat hello"));
	}
}
