package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in, not the real Bukkit API: the player online, not an operator until made one. */
public class Player extends CommandSender {
	public Player() {
		super(false);
	}
}
