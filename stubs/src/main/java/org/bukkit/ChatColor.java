package org.bukkit;

/** Stand-in, not the real Bukkit API: the chat colours and formats the plug-ins use. */
public enum ChatColor {
	AQUA('b'), BOLD('l'), STRIKETHROUGH('m'), GOLD('6'), YELLOW('e'), RED('c'), DARK_RED('4'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The code as chat shows it: '§' followed by the formatting character. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
