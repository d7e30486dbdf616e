package org.bukkit.plugin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in, not the real Bukkit API: enables and disables the loaded plug-ins. */
public class PluginManager {
	private final Set<JavaPlugin> enabled = new HashSet<>();

	public void enablePlugin(JavaPlugin plugin) {
		enabled.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		enabled.remove(plugin);
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return enabled.contains(plugin);
	}
}
