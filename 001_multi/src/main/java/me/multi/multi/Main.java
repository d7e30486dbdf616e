/*
 * Serves fixed chat messages for a set of link commands, with each message text read from the
 * plugin's config file. On enable, the class fills any missing config keys with defaults and saves
 * them, then copies every message into a field with '&' colour codes converted. onCommand matches
 * the command name, checks the sender's permission and sends the cached prefix joined to either
 * the matching message or the no-permission message. The reload command disables the plugin,
 * re-reads the file and enables it again, so onEnable runs anew and the cached fields are
 * refreshed.
 */
package me.multi.multi;

import static org.bukkit.ChatColor.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Cached, colour-converted config messages; they stay empty strings until getConfigStrings
	 * runs during onEnable.
	 */
	public String prefix = "";
	public String ts = "";
	public String web = "";
	public String vote = "";
	public String nopermission = "";
	public String facebook = "";
	public String twich = "";
	public String youtube = "";
	public String twitter = "";
	public String vip = "";
	public String skype = "";
	/**
	 * Set in onEnable, so getInstance returns null if called before the plugin is first enabled.
	 */
	public static Main m;

	public static Main getInstance() {
		return m;

	}

	public void onEnable(){

		m = this;

		getConfig().options().header("This plugin is developed by ExampleDevs.");

		// addDefault only supplies a value for keys the file lacks; copyDefaults(true) followed by
		// saveConfig then writes those missing keys into the file, while values already set by the
		// user are kept.
		getConfig().addDefault("message.prefix", "&7&l[&c&lMultiLink&7&l]: ");
		getConfig().addDefault("message.ts", "&4Use this string for ts ip");
		getConfig().addDefault("message.web", "&4Use this string for web link");
		getConfig().addDefault("message.vote", "&4Use this string for vote link");
		getConfig().addDefault("message.nopermission", "&4You don't have the permission to execute this command");
		getConfig().addDefault("message.facebook", "&4Use this string for facebook pages");
		getConfig().addDefault("message.twich", "&4Use this string for twich channel");
		getConfig().addDefault("message.youtube", "&4Use this string for youtube channel");
		getConfig().addDefault("message.twitter", "&4Use this string for twitter profile");
		getConfig().addDefault("message.vip", "&4Use this string for vip-shop link");
		getConfig().addDefault("message.skype", "&4Use this string for skype profile");

		getConfig().options().copyDefaults(true);

		saveConfig();

		// Must run after the defaults are registered, because getConfigStrings reads every message
		// key and calls replaceAll on the result.
		getConfigStrings();

	}

	public void getConfigStrings() {

		// replaceAll takes a regex, but '&' has no special meaning there, so every ampersand
		// becomes the section sign Minecraft uses for formatting; for example "&4Use this" becomes
		// "§4Use this", which is dark red text.
		prefix = (getConfig().getString("message.prefix").replaceAll("&", "§"));
		ts = (getConfig().getString("message.ts").replaceAll("&","§"));
		web = (getConfig().getString("message.web").replaceAll("&","§"));
		vote = (getConfig().getString("message.vote").replaceAll("&", "§"));
		nopermission = (getConfig().getString("message.nopermission").replaceAll("&", "§"));
		facebook = (getConfig().getString("message.facebook").replaceAll("&", "§"));
		twich = (getConfig().getString("message.twich").replaceAll("&","§"));
		youtube = (getConfig().getString("message.youtube").replaceAll("&", "§"));
		twitter = (getConfig().getString("message.twitter").replaceAll("&", "§"));
		vip = (getConfig().getString("message.vip").replaceAll("&", "§"));
		skype = (getConfig().getString("message.skype").replaceAll("&", "§"));

	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args){
		// p is only an alias of sender; both names refer to the same recipient.
		CommandSender p = sender;
		// The checks below are separate ifs rather than an else-if chain, but each compares
		// against a different name, so at most one block runs for a given command.
		if (cmd.getName().equalsIgnoreCase("multilink")) {
			if (sender.hasPermission(new Permission("MultiLink.help"))) {
				// The empty string after the first colour makes the + operator do string
				// concatenation; adding two ChatColor values directly would not compile.
				p.sendMessage(AQUA + "" + BOLD + "" + STRIKETHROUGH + "=============================================");
				p.sendMessage("");
				p.sendMessage(GOLD + "" + BOLD + "" + "MultiLink plugin, " + YELLOW + "" + "Developed by ExampleDevs.");
				p.sendMessage("");
				p.sendMessage(RED + "Use: " + DARK_RED + "/vote " + WHITE + "" + "For vote link.");
				p.sendMessage(RED + "Use: " + DARK_RED + "/ts " + WHITE + "" + "For ts ip");
				p.sendMessage(RED + "Use: " + DARK_RED + "/web " + WHITE + "" + "For website link");
				p.sendMessage(RED + "Use: " + DARK_RED + "/facebook " + WHITE + "" + "For facebook pager");
				p.sendMessage(RED + "Use: " + DARK_RED + "/twich " + WHITE + "" + "For twich channel");
				p.sendMessage(RED + "Use: " + DARK_RED + "/youtube " + WHITE + "" + "For youtube channel");
				p.sendMessage(RED + "Use: " + DARK_RED + "/donator " + WHITE + "" + "For donator vip-shop link");
				p.sendMessage(RED + "Use: " + DARK_RED + "/twitter " + WHITE + "" + "For twitter profile");
				p.sendMessage(RED + "Use: " + DARK_RED + "/skype " + WHITE + "" + "For skype profile");
				p.sendMessage(RED + "Use: " + DARK_RED + "/mreload " + WHITE + "" + "Plugin reload command");
				p.sendMessage(RED + "Use: " + DARK_RED + "/multilink " + WHITE + "" + "Main/help command");
				p.sendMessage("");
				p.sendMessage(GOLD + "" + BOLD + "" + "MultiLink plugin, " + YELLOW + "" + "Developed by ExampleDevs.");
				p.sendMessage("");
				p.sendMessage(AQUA + "" + BOLD + "" + STRIKETHROUGH + "=============================================");
			}
			else if (!sender.hasPermission(new Permission("MultiLink.help"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("ts")) {
			if (sender.hasPermission(new Permission("Multilink.ts"))) {
				p.sendMessage(prefix + ts);
			}
			else if(!sender.hasPermission("Multilink.ts"))  {
				p.sendMessage(prefix + nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("web")) {
			if (sender.hasPermission(new Permission("Multilink.web"))) {
				p.sendMessage(prefix + web);
			}
			else if (!sender.hasPermission(new Permission("Multilink.web"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("vote")) {
			if (sender.hasPermission(new Permission("Multilink.vote"))) {
				p.sendMessage(prefix + vote);
			}
			else if (!sender.hasPermission(new Permission("Multilink.vote"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("facebook")) {
			if (sender.hasPermission(new Permission("Multilink.facebook"))) {
				p.sendMessage(prefix + facebook);
			}
			else if (!sender.hasPermission(new Permission("Multilink.facebook"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("twich")) {
			if (sender.hasPermission(new Permission("Multilink.twich"))) {
				p.sendMessage(prefix + twich);
			}
			else if (!sender.hasPermission(new Permission("Multilink.twich"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("youtube")) {
			if (sender.hasPermission(new Permission("Multilink.youtube"))) {
				p.sendMessage(prefix + youtube);
			}
			else if (!sender.hasPermission(new Permission("Multilink.youtube"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("twitter")) {
			if (sender.hasPermission(new Permission("Multilink.twitter"))) {
				p.sendMessage(prefix + twitter);
			}
			else if (!sender.hasPermission(new Permission("Multilink.twitter"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		// The donator command answers with the text stored under message.vip.
		if (cmd.getName().equalsIgnoreCase("donator")) {
			if (sender.hasPermission(new Permission("Multilink.donator"))) {
				p.sendMessage(prefix + vip);
			}
			else if (!sender.hasPermission(new Permission("Multilink.donator"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("skype")) {
			if (sender.hasPermission(new Permission("Multilink.skype"))) {
				p.sendMessage(prefix + skype);
			}
			else if (!sender.hasPermission(new Permission("Multilink.skype"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		// The first message below is sent with the prefix cached before the reload, and the last
		// one with the prefix as re-read during the reload.
		if (cmd.getName().equalsIgnoreCase("mreload")) {
			if (sender.hasPermission(new Permission("Multilink.reload"))) {
				p.sendMessage(prefix + YELLOW + "" + "Reloading plugin..");
				getServer().getPluginManager().disablePlugin(getInstance());
				// reloadConfig runs while the plugin is disabled and before enablePlugin, so the
				// onEnable triggered by enabling reads the freshly loaded file when it re-applies
				// defaults and refills the message fields.
				reloadConfig();
				getServer().getPluginManager().enablePlugin(getInstance());
				p.sendMessage(prefix + GOLD + "" + "Reload complete.");
			}
			else if (!sender.hasPermission(new Permission("Multilink.reload"))) {
				p.sendMessage(prefix + nopermission);
			}
		}
		// Returning true for every command stops the server from printing the command's usage
		// text, even when the sender lacked permission.
		return true;
	}
	
}
