/*
 * Handles the jail command and enforces jail restrictions through chat, command and block-break
 * listeners. Jail spots and the list of jailed names live in plugins/EssentialsRec/jails.yml,
 * which every helper reloads from disk on each call, so nothing is cached between calls. A jailed
 * player's name is kept both in that file and in the plugin's in-memory jailedplayer collection.
 * The listeners consult only the in-memory one, so onCommand updates both together when jailing or
 * freeing. Checks for whether a jail exists go through checkJailAvaiable, which looks for a
 * Jails.<name> section.
 */
package main.events;

import java.io.File;
import java.io.IOException;
import java.util.List;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class JailManager implements CommandExecutor, Listener{

	private final EssentialsRec plugin;
	
	public JailManager(EssentialsRec plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player)sender;
		
		// Every subcommand needs at least two arguments and the jail permission. Anything else,
		// even /jail list on its own, falls through to the help text, which itself tells a player
		// without the permission that they lack rights.
		if (args.length > 1 && p.hasPermission("EssentialsRec.Jail")){
			if(args[0].equalsIgnoreCase("set")){
				// A new jail is anchored at the issuing player's current coordinates and world
				// name; the player's facing direction is not stored.
				Double x = p.getLocation().getX();
				Double y = p.getLocation().getY();
				Double z = p.getLocation().getZ();
				String world = p.getLocation().getWorld().getName();
				String jailname = args[1];
				if(checkJailAvaiable(jailname)){
					createJail(jailname, world, x, y, z);
					sendMsg(p, "You have created the Jail(" + jailname + ") successfully");
				}else{
					sendError(p, "That jail already exists");
				}
			}else if(args[0].equalsIgnoreCase("del")){
				String deljail = args[1];
				if(!checkJailAvaiable(deljail)){
					deleteJail(deljail);
					sendMsg(p, "You have deleted the Jail(" + deljail + ") successfully");
				}else{
					sendError(p, "That jail doesnt exists");
				}
			}else if(args[0].equalsIgnoreCase("free")){
				String playerfree = args[1];
				// Freeing clears the name from memory and from the file but leaves the player
				// where they stand. The name isn't checked against either list first, and the
				// issuer gets no confirmation message.
				plugin.jailedplayer.remove(playerfree);
				removePlayerFromJail(playerfree);
				Player pl = Bukkit.getPlayer(playerfree);
				if(pl != null){
					sendMsg(pl, "You are free again! Use /spawn to go");
				}
			}else if(args[0].equalsIgnoreCase("list")){
				if (args[1].equalsIgnoreCase("players")){
					listJailedPlayers(p);
				}else if(args[1].equalsIgnoreCase("jails")){
					listJails(p);
				}else{
					sendCmd(p, "list players or jails to show them");
				}
			}
			else{
				// Any other first argument is taken as an online player's name. For example, /jail
				// Steve cell1 teleports Steve to cell1 and records him as jailed. Because set,
				// del, free and list are matched first, those words can't be used as player names
				// here.
				String target = args[0];
				String jailname = args[1];
				Player player = Bukkit.getPlayer(target);
				if(player != null){
					if(!checkJailAvaiable(jailname)){
						Location location = getJailLoc(jailname, p);
						player.teleport(location);
						plugin.jailedplayer.add(target);
						addPlayerToJail(target);
						// The notice goes to the jailed player in the red error style; the issuer
						// gets no message on success.
						sendError(player, "You got jailed by " + p.getName());
					}else{
						sendError(p, "That jail doesnt exists");
					}
				}else{
					sendError(p, "That player doesnt exists or isnt online");
				}
			}
		}else{
			sendJailHelp(p, p.hasPermission("EssentialsRec.Jail"));
		}
		
		return true;
	}
	
	/**
	 * Writes the coordinates and world name under Jails.<name> and appends the name to JailList,
	 * which listJails prints. The availability check is repeated here, so a direct call won't
	 * overwrite an existing jail's entry or add its name to the list again.
	 */
	public void createJail(String name, String world, Double x, Double y, Double z){
		File jailfile = new File("plugins/EssentialsRec/jails.yml");
		
		if(!jailfile.exists()){
			try {
				jailfile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
		
		if(checkJailAvaiable(name)){
			jailcfg.set("Jails." + name + ".x", x);
			jailcfg.set("Jails." + name + ".y", y);
			jailcfg.set("Jails." + name + ".z", z);
			jailcfg.set("Jails." + name + ".world", world);
			List<String> jaillist = jailcfg.getStringList("JailList");
			jaillist.add(name);
			jailcfg.set("JailList", jaillist);
			
			try {
				jailcfg.save(jailfile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	public void addPlayerToJail(String playername){
		File jailfile = new File("plugins/EssentialsRec/jails.yml");
		
		if(!jailfile.exists()){
			try {
				jailfile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
		
		// Appends without checking whether the name is already present, so jailing the same player
		// twice leaves two entries in the file.
		List<String> jailed = jailcfg.getStringList("JailedPlayer");
		jailed.add(playername);
		jailcfg.set("JailedPlayer", jailed);
		
		try {
			jailcfg.save(jailfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void removePlayerFromJail(String playername){
		File jailfile = new File("plugins/EssentialsRec/jails.yml");
		
		if(!jailfile.exists()){
			try {
				jailfile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
		
		List<String> jailed = jailcfg.getStringList("JailedPlayer");
		// List.remove(Object) drops only the first equal entry, and a name that isn't listed
		// leaves the list unchanged before it is saved back.
		jailed.remove(playername);
		jailcfg.set("JailedPlayer", jailed);
		
		try {
			jailcfg.save(jailfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports the JailedPlayer list from the file, not the in-memory collection, printed in the
	 * list's default string form, such as [Steve, Alex]. The configuration is then saved back with
	 * no changes made.
	 */
	public void listJailedPlayers(Player pl){
		File jailfile = new File("plugins/EssentialsRec/jails.yml");
		
		if(!jailfile.exists()){
			sendError(pl, "There are no jails");
		}
		
		YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
		
		List<String> jailedplayers = jailcfg.getStringList("JailedPlayer");
		
		sendMsg(pl, "That players are in jail: " + jailedplayers);
		
		try {
			jailcfg.save(jailfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same flow as listJailedPlayers for the JailList entries. getStringList gives an
	 * empty list for a missing key, which prints as [].
	 */
	public void listJails(Player pl){
		File jailfile = new File("plugins/EssentialsRec/jails.yml");
		
		if(!jailfile.exists()){
			sendError(pl, "There are no jails");
		}
		
		YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
		
		List<String> jails = jailcfg.getStringList("JailList");
		
		sendMsg(pl, "That jails are registered: " + jails);
		
		try {
			jailcfg.save(jailfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns at once when the file doesn't exist. Otherwise it removes the jail's section and its
	 * JailList entry; onCommand has already confirmed that the jail exists, and the repeated check
	 * covers direct calls.
	 */
	public void deleteJail(String name){
		File jailfile = new File("plugins/EssentialsRec/jails.yml");
		if(!jailfile.exists()){
			return;
		}
		
		YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
		
		if(!checkJailAvaiable(name)){
			// The Jails section is present here because checkJailAvaiable just found Jails.<name>.
			// Setting the child to null deletes the whole jail entry.
			jailcfg.getConfigurationSection("Jails").set(name, null);
			List<String> jaillist = jailcfg.getStringList("JailList");
			jaillist.remove(name);
			jailcfg.set("JailList", jaillist);
			
			try {
				jailcfg.save(jailfile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public Location getJailLoc(String name, Player play){
		File jailfile = new File("plugins/EssentialsRec/jails.yml");
		
		if(!jailfile.exists()){
			try {
				jailfile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
		// Bukkit's getDouble returns 0 for a missing key, so an unknown jail name yields
		// coordinates 0, 0, 0 rather than an exception here.
		Double x = jailcfg.getDouble("Jails." + name + ".x");
		Double y = jailcfg.getDouble("Jails." + name + ".y");
		Double z = jailcfg.getDouble("Jails." + name + ".z");
		String world = jailcfg.getString("Jails." + name + ".world");
		Location loc = new Location(Bukkit.getWorld(world),x,y,z);
		return loc;
	}
	
	// Returns true when no jail with that name exists yet
	public boolean checkJailAvaiable(String name){
		// A missing file counts as every name being free. Only the Jails section is consulted,
		// never JailList.
		File jailfile = new File("plugins/EssentialsRec/jails.yml");
		if(!jailfile.exists()){
			return true;
		}
		
		YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
		if(jailcfg.contains("Jails." + name)){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Of these helpers, sendRaw alone omits the plugin prefix. sendMsg and sendRaw end with a
	 * period, sendError uses red text ending in '!', and sendCmd prepends 'Use /jail ' to the
	 * usage text.
	 */
	public void sendMsg(Player player, String msg){
		player.sendMessage(this.plugin.prefix + "\u00a77" + msg + "\u00a77.");
	}
	public void sendSoon(Player player){
		player.sendMessage(this.plugin.prefix + "§bThat function is comming soon");
	}
	public void sendRaw(Player player, String msg){
		player.sendMessage("\u00a77" + msg + "\u00a77.");
	}
	public void sendError(Player player, String error){
		player.sendMessage(this.plugin.prefix + "\u00a7c" + error + "\u00a7c!");
	}
	public void sendCmd(Player player, String cmd){
		player.sendMessage(this.plugin.prefix + "\u00a76Use /jail " + cmd + "\u00a76!");
	}
	/**
	 * The banner and the five usage lines go only to players holding the jail permission; others
	 * get the no-rights error.
	 */
	public void sendJailHelp(Player player, Boolean perm){
		if(perm){
			sendRaw(player, "\u00a77---------------------" +" \u00a73\u00a7lERec-Jail §7---------------------");
			sendCmd(player, "set <name> to create a new jail");
			sendCmd(player, "<playername> <name> to jail a player");
			sendCmd(player, "del <name> to delete a jail");
			sendCmd(player, "free <playername> to let a player free");
			sendCmd(player, "list players or jails to show them");
			sendRaw(player, "\u00a77---------------------" + " \u00a73\u00a7lERec-Jail §7---------------------");
		}else{
			sendError(player, "You have no rights for that command");
		}
	}
	
	/**
	 * Each listener matches by player name against plugin.jailedplayer, the collection that
	 * onCommand fills and clears.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(plugin.jailedplayer.contains(p.getName())){
			sendError(p, "You are jailed and cannot break blocks.");
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		if(plugin.jailedplayer.contains(p.getName())){
			sendError(p, "You are jailed and you cannot write anything.");
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerCmd(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		// The command text starts with the slash, so the match begins at index 1 and compares six
		// characters ignoring case. /helpop, /HelpOp hi and /helpopx all pass, while /msg is
		// cancelled.
		if(plugin.jailedplayer.contains(p.getName())){
			// Jailed players may only use /helpop
			if(!e.getMessage().regionMatches(true, 1, "helpop", 0, 6)){
				sendError(p, "You are jailed and cannot write any commands.");
				e.setCancelled(true);
			}
		}
	}
}
