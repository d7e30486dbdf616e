/*
 * Tests a MultiLink build whose config.yml also holds a reload message, checking its keys, the
 * link commands' permission nodes, and the order in which mreload answers and rereads the file.
 * Each test gets a fresh Server and temporary folder, loaded before the test runs; run sends as
 * the player and returns only the replies to that line.
 */
package me.multi.multi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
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

	List<String> run(String line) {
		server.player.getMessages().clear();
		server.dispatch(server.player, line);
		return server.player.getMessages();
	}

	Path config() {
		return folder.toPath().resolve("MultiLink/config.yml");
	}

	@Test
	void enableWritesEveryKey() throws Exception {
		String text = Files.readString(config());
		assertTrue(text.startsWith("# This plugin is developped by ExampleCrew.\n"));
		Map<?, ?> messages = (Map<?, ?>) new Yaml().<Map<?, ?>>load(text).get("message");
		assertEquals(Set.of("prefix", "ts", "web", "vote", "nopermission", "facebook", "twich", "youtube", "reload"),
				messages.keySet());
	}

	@Test
	void linkCommandsAnswerUnderTheirOwnNodes() {
		Map.of("ts", "ts ip", "web", "web link", "vote", "vote link", "facebook", "facebook pages", "twich",
				"twich channel", "youtube", "youtube channel").forEach((command, text) -> {
					assertEquals(List.of(PREFIX + "§4You don't have the permission to execute this command"),
							run(command));
					// Granting the node for one command leaves the others unset, so every command
					// is refused before its own node is granted.
					server.player.setPermission("Multilink." + command, true);
					assertEquals(List.of(PREFIX + "§4Use this string for " + text), run(command));
				});
	}

	@Test
	void mreloadSendsTheOldTextThenReadsTheEdits() throws Exception {
		// Both edits are made on disk while the plug-in still holds the old config in memory.
		Files.writeString(config(), Files.readString(config()).replace("&4Use this string for vote link", "&bnew vote")
				.replace("&bReload complete", "&aReloaded"));
		server.player.setOp(true);
		// The reply still carries the old reload text, which shows the message is sent before
		// config.yml is read again.
		assertEquals(List.of(PREFIX + "§bReload complete"), run("mreload"));
		assertEquals(List.of(PREFIX + "§bnew vote"), run("vote"));
		// This second mreload uses the text read by the first.
		assertEquals(List.of(PREFIX + "§aReloaded"), run("mreload"));

		// The console, an operator, gets the already reloaded text.
		server.dispatch(server.console, "mreload");
		assertEquals(List.of(PREFIX + "§aReloaded"), server.console.getMessages());
	}
}
