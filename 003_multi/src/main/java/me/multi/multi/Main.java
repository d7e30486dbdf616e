/*
 * Serves configurable link and contact messages to players through chat commands in a Bukkit
 * plugin. On enable, default texts are registered under message.* keys, written to config.yml
 * where missing, then loaded into the public string fields with & turned into the § colour marker.
 * onCommand matches the command name, checks a per-command permission node, and replies with the
 * prefix plus the stored text or the no-permission text. The fields are the state shared between
 * loading and replying, and mreload refills them from disk.
 */
package me.multi.multi;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Each field below holds the colour-converted text of the matching message.* key; every reply
	 * is prefix followed by one of them.
	 */
	public String prefix = ""; //String Prefix
	public String ts = ""; //String TeamSpeak
	public String web = ""; //String Website
	public String vote = ""; //String Vote
	public String nopermission = ""; //String No Permission
	public String facebook = ""; //String Facebook Pager
	public String twich = ""; //String Twich Channel
	public String youtube = ""; //String Youtube Channel
	public String reload = ""; //String Reload MultiLink
	
	/**
	 * {@OnEnable} This is the Function to enable this Plugin
	 * Set up all configs and a config.yml header
	 */
	
	@Override
	public void onEnable() {
		getConfig().options().header("This plugin is developped by ExampleCrew.");
		getConfig().addDefault("message.prefix", "&7&l[&c&lMultiLink&7&l]: ");
		getConfig().addDefault("message.ts", "&4Use this string for ts ip");
		getConfig().addDefault("message.web", "&4Use this string for web link");
		getConfig().addDefault("message.vote", "&4Use this string for vote link");
		getConfig().addDefault("message.nopermission", "&4You don't have the permission to execute this command");
		getConfig().addDefault("message.facebook", "&4Use this string for facebook pages");
		getConfig().addDefault("message.twich", "&4Use this string for twich channel");
		getConfig().addDefault("message.youtube", "&4Use this string for youtube channel");
		getConfig().addDefault("message.reload", "&bReload complete");
		// With copyDefaults on, saveConfig writes any registered key missing from the file and
		// leaves values already set by the server owner as they are.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Loading comes after saving so the fields see defaults and file values together, e.g. the
		// default prefix "&7&l[" becomes "§7§l[".
		getConfigStrings();
		
}
	
	/**
	 * {@getConfigStrings} Get the String from configs file
	 */
	public void getConfigStrings() {
		// replaceAll takes a regex, but & has no special meaning there, so every ampersand is
		// replaced, including a literal one: "Q&A" becomes "Q§A".
		prefix = getConfig().getString("message.prefix").replaceAll("&", "§");
		ts = getConfig().getString("message.ts").replaceAll("&", "§");
		web = getConfig().getString("message.web").replaceAll("&", "§");
		vote = getConfig().getString("message.vote").replaceAll("&", "§");
		nopermission = getConfig().getString("message.nopermission").replaceAll("&", "§");
		facebook = getConfig().getString("message.facebook").replaceAll("&", "§");
		twich = getConfig().getString("message.twich").replaceAll("&", "§");
		youtube = getConfig().getString("message.youtube").replaceAll("&", "§");
		reload = getConfig().getString("message.reload").replaceAll("&", "§");
	}
	
	/**
	 * {@OnCommand}
	 * The function to set all commands
	 */
		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			CommandSender p = sender;
			// getName gives the registered command name, not the alias typed, and the match
			// ignores case, so the label argument is never needed.
			if(cmd.getName().equalsIgnoreCase("multilink")) {
				if(sender.hasPermission(new Permission("MultiLink.help"))) {
				// The empty string makes the first + a string concatenation; two ChatColor values
				// could not be added directly.
				p.sendMessage(ChatColor.AQUA +""+ ChatColor.BOLD + ChatColor.STRIKETHROUGH + "=============================================");
				p.sendMessage("");
				p.sendMessage(ChatColor.GOLD +""+ ChatColor.BOLD + "MultiLink plugin, " +ChatColor.YELLOW+ "Developed by ExampleCrew.");
				p.sendMessage("");
				p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/vote " + ChatColor.WHITE + "For vote link.");
				p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/ts " + ChatColor.WHITE + "For ts ip");
				p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/web " + ChatColor.WHITE + "For website link");
				p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/facebook " + ChatColor.WHITE + "For facebook pager");
				p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/twich " + ChatColor.WHITE + "For twich channel");
				p.sendMessage(ChatColor.RED + "Use: " + ChatColor.DARK_RED + "/youtube " + ChatColor.WHITE + "For youtube channel");
				p.sendMessage("");
				p.sendMessage(ChatColor.GOLD +""+ ChatColor.BOLD + "MultiLink plugin, " +ChatColor.YELLOW+ "Developed by ExampleCrew.");
				p.sendMessage("");
				p.sendMessage(ChatColor.AQUA +""+ ChatColor.BOLD + ChatColor.STRIKETHROUGH + "=============================================");
			} else
				if(!sender.hasPermission(new Permission("MultiLink.help"))) {
				p.sendMessage(prefix + nopermission);
			}	
		}
			
		// These are separate ifs rather than else-ifs; every call is tested against each name in
		// turn, and at most one matches.
		if(cmd.getName().equalsIgnoreCase("ts")) {
			if(sender.hasPermission(new Permission("Multilink.ts"))) {
				p.sendMessage(prefix + ts);
			} else
			 if(!sender.hasPermission("Multilink.ts")) {
				p.sendMessage(prefix + nopermission);
			}
		}
			if(cmd.getName().equalsIgnoreCase("web")) {
				if(sender.hasPermission(new Permission("Multilink.web"))) {
					p.sendMessage(prefix + web);
				} else 
				if(!sender.hasPermission(new Permission("Multilink.web"))) {
					p.sendMessage(prefix + nopermission);
				}
			} 
			if(cmd.getName().equalsIgnoreCase("vote")) {
				if(sender.hasPermission(new Permission("Multilink.vote"))) {
					p.sendMessage(prefix + vote);
				} else 
				if(!sender.hasPermission(new Permission("Multilink.vote"))) {
					p.sendMessage(prefix + nopermission);
				}
			}
			if(cmd.getName().equalsIgnoreCase("facebook")) {
				if(sender.hasPermission(new Permission("Multilink.facebook"))) {
					p.sendMessage(prefix + facebook);
				} else 
				if(!sender.hasPermission(new Permission("Multilink.facebook"))) {
					p.sendMessage(prefix + nopermission);
				}
		}
			if(cmd.getName().equalsIgnoreCase("twich")) {
				if(sender.hasPermission(new Permission("Multilink.twich"))) {
					p.sendMessage(prefix + twich);
				} else 
				if(!sender.hasPermission(new Permission("Multilink.twich"))) {
					p.sendMessage(prefix + nopermission);
				}
		}
			if(cmd.getName().equalsIgnoreCase("youtube")) {
				if(sender.hasPermission(new Permission("Multilink.youtube"))) {
					p.sendMessage(prefix + youtube);
				} else 
				if(!sender.hasPermission(new Permission("Multilink.youtube"))) {
					p.sendMessage(prefix + nopermission);
				}
		}
			if(cmd.getName().equalsIgnoreCase("mreload")) {
				if(sender.hasPermission(new Permission("Multilink.reload"))) {
					// The reply is sent before the reload, so it uses the reload text loaded
					// earlier; a changed reload message shows from the next mreload on.
					p.sendMessage(prefix + reload);
					// reloadConfig rereads config.yml from disk, and the fields keep their old
					// values until getConfigStrings copies the new ones in below.
					reloadConfig();
					getConfigStrings();
				} else 
				if(!sender.hasPermission(new Permission("Multilink.reload"))) {
					p.sendMessage(prefix + nopermission);
				}
		}
		// Returning true for every command, matched or not, stops Bukkit from printing the usage
		// text it shows when a command handler returns false.
		return true;
		

	}
}
