package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.permissions.Permission;

/**
 * Stand-in, not the real Bukkit API: whoever runs a command. The console is one that is an
 * operator; the player is not, until made one.
 */
public class CommandSender {
	private final Map<String, Boolean> permissions = new HashMap<>();
	private final List<String> messages = new ArrayList<>();
	private boolean op;

	public CommandSender(boolean op) {
		this.op = op;
	}

	/** Prints the message on a line of its own and keeps it in {@link #getMessages()}. */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void setPermission(String name, boolean value) {
		permissions.put(name.toLowerCase(Locale.ROOT), value);
	}

	/** A node set on the sender decides; a node nobody set passes only for an operator. */
	public boolean hasPermission(String name) {
		return permissions.getOrDefault(name.toLowerCase(Locale.ROOT), op);
	}

	public boolean hasPermission(Permission perm) {
		return hasPermission(perm.getName());
	}
}
