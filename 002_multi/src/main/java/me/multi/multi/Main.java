/*
 * Serves fixed link messages to players through Bukkit commands. On enable, default message
 * strings go into the plugin's config, the config is saved, and the messages are loaded into the
 * public string fields with & colour codes turned into section signs. After that, onCommand reads
 * only those cached fields. Each command name is checked against its own permission, and the
 * sender gets either the prefix plus that message or the prefix plus the no-permission text.
 * Config edits made after enable don't reach the fields unless getConfigStrings runs again.
 */
package me.multi.multi;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * These fields are filled by getConfigStrings; the empty starting values are what onCommand
	 * would send if it ran before that.
	 */
	public String prefix = "";
	public String ts = "";
	public String web = "";
	public String vote = "";
	public String nopermission = "";
	public String facebook = "";
	public String twich = "";
	public String youtube = "";

	public void onEnable() {
		getConfig().options().header("This plugin is developped by ExampleDevs.");
		getConfig().addDefault("message.prefix", "&7&l[&c&lMultiLink&7&l]: ");
		getConfig().addDefault("message.ts", "&4Use this string for ts ip");
		getConfig().addDefault("message.web", "&4Use this string for web link");
		getConfig().addDefault("message.vote", "&4Use this string for vote link");
		getConfig().addDefault("message.nopermission", "&4You don't have the permission to execute this command");
		getConfig().addDefault("message.facebook", "&4Use this string for facebook pages");
		getConfig().addDefault("message.twich", "&4Use this string for twich channel");
		getConfig().addDefault("message.youtube", "&4Use this string for youtube channel");
		// copyDefaults(true) only supplies values for keys missing from the config, so messages
		// already edited by the server owner are kept, and saveConfig writes the merged file.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Must run after the defaults are added so that every message key has a value when it is
		// read.
		getConfigStrings();

	}

	public void getConfigStrings() {
		// replaceAll takes a regex, but & has no special meaning there; for example "&4Use"
		// becomes "§4Use", which the client shows in dark red.
		prefix = getConfig().getString("message.prefix").replaceAll("&", "§");
		ts = getConfig().getString("message.ts").replaceAll("&", "§");
		web = getConfig().getString("message.web").replaceAll("&", "§");
		vote = getConfig().getString("message.vote").replaceAll("&", "§");
		nopermission = getConfig().getString("message.nopermission").replaceAll("&", "§");
		facebook = getConfig().getString("message.facebook").replaceAll("&", "§");
		twich = getConfig().getString("message.twich").replaceAll("&", "§");
		youtube = getConfig().getString("message.youtube").replaceAll("&", "§");
	}

	/**
	 * The command-name checks are separate ifs, and a single command name can match only one of
	 * them. Returning true in every case means Bukkit never prints the command's usage line.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;
			if (cmd.getName().equalsIgnoreCase("multilink")) {
				// The help text below is built from ChatColor constants and does not use any
				// config message.
				if (sender.hasPermission(new Permission("MultiLink.help"))) {
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "=============================================");
					p.sendMessage("");
					p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "" + "MultiLink plugin, " + ChatColor.YELLOW
							+ "Developed by ExampleDevs.");
					p.sendMessage("");
					p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/vote " + ChatColor.WHITE + "For vote link.");
					p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/ts " + ChatColor.WHITE + "For ts ip");
					p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/web " + ChatColor.WHITE + "For website link");
					p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/facebook " + ChatColor.WHITE + "For facebook pager");
					p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/twich " + ChatColor.WHITE + "For twich channel");
					p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/youtube " + ChatColor.WHITE + "For youtube channel");
					p.sendMessage("");
					p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "" + "MultiLink plugin, " + ChatColor.YELLOW
							+ "Developed by ExampleDevs.");
					p.sendMessage("");
					p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "" + ChatColor.STRIKETHROUGH + "=============================================");
				} else if (!sender.hasPermission(new Permission("MultiLink.help"))) {
					// A sender without permission gets the configurable prefix and no-permission
					// text instead of the help.
					p.sendMessage(prefix + nopermission);
				}
			}
			// Each remaining command follows one pattern: its own permission node, then the prefix
			// plus the matching cached field.
			if (cmd.getName().equalsIgnoreCase("ts")) {
				if (sender.hasPermission(new Permission("Multilink.ts"))) {
					p.sendMessage(prefix + ts);
				} else if (!sender.hasPermission("Multilink.ts")) {
					p.sendMessage(prefix + nopermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("web")) {
				if (sender.hasPermission(new Permission("Multilink.web"))) {
					p.sendMessage(prefix + web);
				} else if (!sender.hasPermission(new Permission("Multilink.web"))) {
					p.sendMessage(prefix + nopermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("vote")) {
				if (sender.hasPermission(new Permission("Multilink.vote"))) {
					p.sendMessage(prefix + vote);
				} else if (!sender.hasPermission(new Permission("Multilink.vote"))) {
					p.sendMessage(prefix + nopermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("facebook")) {
				if (sender.hasPermission(new Permission("Multilink.facebook"))) {
					p.sendMessage(prefix + facebook);
				} else if (!sender.hasPermission(new Permission("Multilink.facebook"))) {
					p.sendMessage(prefix + nopermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("twich")) {
				if (sender.hasPermission(new Permission("Multilink.twich"))) {
					p.sendMessage(prefix + twich);
				} else if (!sender.hasPermission(new Permission("Multilink.twich"))) {
					p.sendMessage(prefix + nopermission);
				}
			}
			if (cmd.getName().equalsIgnoreCase("youtube")) {
				if (sender.hasPermission(new Permission("Multilink.youtube"))) {
					p.sendMessage(prefix + youtube);
				} else if (!sender.hasPermission(new Permission("Multilink.youtube"))) {
					p.sendMessage(prefix + nopermission);
				}
			}
		return true;
	}
}
