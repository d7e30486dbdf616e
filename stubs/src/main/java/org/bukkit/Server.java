package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in, not the real Bukkit server: it loads plug-ins from their jars by their plugin.yml,
 * enables them and runs the commands typed at its console, for one online player and the console.
 */
public class Server {
	public final CommandSender player = new CommandSender(false);
	public final CommandSender console = new CommandSender(true);
	private final PluginManager pluginManager = new PluginManager();
	/** Each command of plugin.yml, by its registered name, with the plug-in that answers it. */
	private final Map<String, JavaPlugin> commands = new LinkedHashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Loads the plug-in in a jar or classes folder, gives it the data folder
	 * {@code <pluginsFolder>/<name of plugin.yml>} and enables it.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File source, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { source.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, plugin);
		}
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	/** Runs a command line without its '/': the first word picks the command, the rest are its args. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		for (Map.Entry<String, JavaPlugin> command : commands.entrySet()) {
			if (command.getKey().equalsIgnoreCase(words[0]) && pluginManager.isPluginEnabled(command.getValue())) {
				try {
					command.getValue().onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (Exception e) {
					System.out.println("Error running command " + words[0] + ": " + e);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	/** Each argument is a plug-in jar; then each console line is run until the input ends. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server();
		for (String jar : args) {
			server.load(new File(jar), new File(jar).getAbsoluteFile().getParentFile());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			line = line.trim();
			if (line.equals("op") || line.equals("deop")) {
				server.player.setOp(line.equals("op"));
			} else if (line.startsWith("perm ")) {
				server.player.setPermission(line.substring(5).trim(), true);
			} else if (line.startsWith("/")) {
				server.dispatch(server.player, line.substring(1));
			} else if (!line.isEmpty()) {
				server.dispatch(server.console, line);
			}
		}
	}
}
