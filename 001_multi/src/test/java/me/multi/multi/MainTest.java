/*
 * Drives the MultiLink plug-in from target/classes through the test server, checking the
 * config.yml it writes, its help text, each link command's permission node and the mreload
 * command. Each test calls enable first, which builds a fresh server whose player is neither
 * operator nor holder of any node, so every permission a test relies on is granted after enable.
 * run clears the player's messages first, so each call returns only the replies to that one line.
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
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class MainTest {
	static final String PREFIX = "§7§l[§c§lMultiLink§7§l]: ";
	static final String NO_PERMISSION = PREFIX + "§4You don't have the permission to execute this command";

	@TempDir
	File folder;
	Server server;

	/** Starts a new server with this part loaded from its own plugin.yml. */
	void enable() throws Exception {
		// A new Server each time drops the player's op flag and nodes, while the same temporary
		// folder keeps the config.yml written by an earlier enable.
		server = new Server();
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

	/**
	 * Plain text replacement on the file; the from string must appear exactly as the plug-in wrote
	 * it, or nothing changes.
	 */
	void edit(String from, String to) throws Exception {
		Files.writeString(config(), Files.readString(config()).replace(from, to));
	}

	@Test
	void enableWritesEveryKeyAndKeepsEdits() throws Exception {
		enable();
		String text = Files.readString(config());
		assertTrue(text.startsWith("# This plugin is developed by ExampleDevs.\n"));
		Map<?, ?> messages = (Map<?, ?>) new Yaml().<Map<?, ?>>load(text).get("message");
		assertEquals(Set.of("prefix", "ts", "web", "vote", "nopermission", "facebook", "twich", "youtube", "twitter",
				"vip", "skype"), messages.keySet());

		edit("&4Use this string for vote link", "&avote.example.org");
		// Loading again reads the edited file, so the vote reply shows the edit with & turned into
		// § and the file keeps the edit instead of the default.
		enable();
		server.player.setOp(true);
		assertEquals(List.of(PREFIX + "§avote.example.org"), run("vote"));
		assertTrue(Files.readString(config()).contains("vote: '&avote.example.org'"));
	}

	@Test
	void helpOnlyForOperators() throws Exception {
		enable();
		// An unset node falls back to the sender's op flag, which is false for the player here.
		assertEquals(List.of(NO_PERMISSION), run("multilink"));
		server.player.setOp(true);
		// Mixed case still reaches the command, since dispatch matches names ignoring case.
		List<String> help = run("MultiLink");
		assertEquals(19, help.size());
		assertEquals("§6§lMultiLink plugin, §eDeveloped by ExampleDevs.", help.get(2));
		assertEquals("§cUse: §4/mreload §fPlugin reload command", help.get(13));
	}

	@Test
	void linkCommandsAnswerUnderTheirOwnNodes() throws Exception {
		enable();
		Map.of("ts", "ts ip", "web", "web link", "vote", "vote link", "facebook", "facebook pages", "twich",
				"twich channel", "youtube", "youtube channel", "twitter", "twitter profile", "skype", "skype profile",
				"donator", "vip-shop link").forEach((command, text) -> {
					assertEquals(List.of(NO_PERMISSION), run(command));
					// The node is granted with a capital M yet still matches, because senders
					// lower-case node names when storing and checking; note donator answers with
					// the vip-shop text.
					server.player.setPermission("Multilink." + command, true);
					assertEquals(List.of(PREFIX + "§4Use this string for " + text), run(command));
				});
	}

	@Test
	void mreloadReadsTheEditedFile() throws Exception {
		enable();
		// Lower-case works the same as Multilink.vote, and this node alone does not grant the
		// reload node.
		server.player.setPermission("multilink.vote", true);
		edit("&4Use this string for vote link", "&bnew vote");
		assertEquals(List.of(NO_PERMISSION), run("mreload"));

		server.player.setPermission("Multilink.reload", true);
		assertEquals(List.of(PREFIX + "§eReloading plugin..", PREFIX + "§6Reload complete."), run("mreload"));
		assertEquals(List.of(PREFIX + "§bnew vote"), run("vote"));
		assertTrue(Files.readString(config()).contains("vote: '&bnew vote'"));

		// The console is an operator, so it may reload with no node set.
		server.dispatch(server.console, "mreload");
		assertEquals(List.of(PREFIX + "§eReloading plugin..", PREFIX + "§6Reload complete."), server.console.getMessages());
	}
}
