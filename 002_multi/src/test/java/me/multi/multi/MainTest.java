/*
 * Checks a MultiLink build with fewer keys: what its config.yml holds, the help it gives the
 * console, and the link commands for both the player and the console. JUnit makes a new instance
 * per test, so each test has its own Server and temporary folder, loaded by enable before the test
 * body runs.
 */
package me.multi.multi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class MainTest {
	static final String PREFIX = "§7§l[§c§lMultiLink§7§l]: ";

	@TempDir
	File folder;
	Server server = new Server();

	@BeforeEach
	void enable() throws Exception {
		server.load(new File("target/classes"), folder);
	}

	/**
	 * Clears that sender's messages first, so the returned list holds only the replies to this
	 * line.
	 */
	List<String> run(CommandSender sender, String line) {
		sender.getMessages().clear();
		server.dispatch(sender, line);
		return sender.getMessages();
	}

	@Test
	void enableWritesEveryKey() throws Exception {
		String text = Files.readString(folder.toPath().resolve("MultiLink/config.yml"));
		assertTrue(text.startsWith("# This plugin is developped by ExampleDevs.\n"));
		Map<?, ?> messages = (Map<?, ?>) new Yaml().<Map<?, ?>>load(text).get("message");
		assertEquals(Set.of("prefix", "ts", "web", "vote", "nopermission", "facebook", "twich", "youtube"),
				messages.keySet());
	}

	@Test
	void consoleGetsHelp() {
		// The console is an operator, so it asks for help with no node granted.
		List<String> help = run(server.console, "multilink");
		assertEquals(14, help.size());
		assertEquals("§cUse: §4/youtube §fFor youtube channel", help.get(9));
	}

	@Test
	void linkCommandsAnswerPlayerWithNodeAndConsole() {
		Map.of("ts", "ts ip", "web", "web link", "vote", "vote link", "facebook", "facebook pages", "twich",
				"twich channel", "youtube", "youtube channel").forEach((command, text) -> {
					String reply = PREFIX + "§4Use this string for " + text;
					assertEquals(List.of(PREFIX + "§4You don't have the permission to execute this command"),
							run(server.player, command));
					server.player.setPermission("Multilink." + command, true);
					assertEquals(List.of(reply), run(server.player, command));
					// The console gets the same reply with no node set, because unset nodes pass
					// for an operator.
					assertEquals(List.of(reply), run(server.console, command));
				});
	}
}
