package org.bukkit.command;

/** Stand-in, not the real Bukkit API: a command as plugin.yml registers it. */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	/** The name registered in plugin.yml, whatever case was typed. */
	public String getName() {
		return name;
	}
}
