package org.bukkit.permissions;

/** Stand-in, not the real Bukkit API: a permission node by its name. */
public class Permission {
	private final String name;

	public Permission(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
