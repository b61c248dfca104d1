/*
 * Runs the sethome, delhome and home commands through one executor, chosen by cmd.getName(),
 * against the sender's own userdata YAML file. Each home is stored under homes.<name> as world, x,
 * y and z. The homelist entry keeps the names in order. Every command reloads the file, and only
 * sethome and delhome save it back. A player without a userdata file only gets the registration
 * notice.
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
import org.bukkit.event.Listener;

public class PlayerHome implements Listener, CommandExecutor {
    private final EssentialsRec plugin;
    public PlayerHome(EssentialsRec plugin) {
    	this.plugin = plugin;
    }
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every later step casts the sender to Player, so the command stops here when notPlayer
		// says the sender isn't one.
		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player) sender;
		File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");
		if (file.exists()) {
			// The file is read from disk on each command, so only the save calls below make
			// changes last.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if (cmd.getName().equalsIgnoreCase("sethome")) {
				if(args.length == 1) {
					if(p.hasPermission("EssentialsRec.home.set") || p.hasPermission("EssentialsRec.home.all")) {
						String home = args[0];
						// An existing name is refused instead of overwritten, so a name enters
						// homelist once per set.
						if(!cfg.isSet("homes." + home)) {
							Double x = p.getLocation().getX();
							Double y = p.getLocation().getY();
							Double z = p.getLocation().getZ();
							String world = p.getLocation().getWorld().getName();
							// getStringList gives an empty list when homelist isn't a list, such
							// as the empty string written at first join, so add works on a fresh
							// file.
							List<String> homes = cfg.getStringList("homelist");
							homes.add(home);
							cfg.set("homelist", homes);
							
							cfg.set("homes." + home + ".world", world);
							cfg.set("homes." + home + ".x", x);
							cfg.set("homes." + home + ".y", y);
							cfg.set("homes." + home + ".z", z);
							// On IOException the trace is printed to the console and the success
							// message below is still sent.
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
							p.sendMessage(plugin.prefix + "§7Home §b" + home + " §7successfully set.");
						}else {
							p.sendMessage(plugin.prefix + "§7Home §b" + home + " §7is already set.");
						}
					}
				}else{
					p.sendMessage(plugin.prefix + "§7Use /sethome <name> to set a home.");
				}
			}else if (cmd.getName().equalsIgnoreCase("delhome")) {
                  if (args.length == 1) {
						if(p.hasPermission("EssentialsRec.home.del") || p.hasPermission("EssentialsRec.home.all")) {
							String home = args[0];
							if(cfg.isSet("homes." + home) ) {
								// Setting the section to null drops the world and all three
								// coordinates together, and homelist is then trimmed to match.
								cfg.set("homes." + home, null);
								List<String> homes = cfg.getStringList("homelist");
								homes.remove(home);
								cfg.set("homelist", homes);
								try {
									cfg.save(file);
								} catch (IOException e) {
									e.printStackTrace();
								}
								p.sendMessage(plugin.prefix + "§7Home §b" + home + " §7successfully deleted.");
							}else {
								p.sendMessage(plugin.prefix + "§7That home doesnt exists.");
							}
						}
					
			}else {
				p.sendMessage(plugin.prefix + "§7Use /delhome <name> to delete a home.");
			}
        }else if(cmd.getName().equalsIgnoreCase("home")) {
        	if (args.length == 1) {
        		if(p.hasPermission("EssentialsRec.home.goto") || p.hasPermission("EssentialsRec.home.all")) {
				 String home = args[0];
				 if(cfg.isSet("homes." + home) ) {
					 String world = cfg.getString("homes." + home + ".world");
					 Double x = cfg.getDouble("homes." + home + ".x");
					 Double y = cfg.getDouble("homes." + home + ".y");
					 Double z = cfg.getDouble("homes." + home + ".z");
					 // Bukkit.getWorld looks the world up by its saved name, so the home only
					 // resolves while that world is loaded.
					 Location loc = new Location(Bukkit.getWorld(world), x, y, z);
					 p.teleport(loc);
					 p.sendMessage(plugin.prefix + "§7You were teleported to §b" + home + " §7.");
					 
				 }else {
					 p.sendMessage(plugin.prefix + "§7That home doesnt exists.");
				 }
        		}
        	}else if(args.length == 0) {
        		if(p.hasPermission("EssentialsRec.home.list") || p.hasPermission("EssentialsRec.home.all")) {
        		// homelist decides whether anything is listed, since the homes section stays set,
        		// empty, once its last home is deleted.
        		if (!cfg.getStringList("homelist").isEmpty()) {
        		// The list prints in its toString form, for example [base, farm].
        		p.sendMessage(plugin.prefix + "§7Homes: §f" + cfg.getStringList("homelist"));	
        	}else {
        		p.sendMessage(plugin.prefix + "§7You have no homes");
        	}
        		}
	  }
        }
		}else {
			// Reached when no userdata file exists yet; PlayerJoin creates one on a player's first
			// join.
			p.sendMessage(plugin.prefix + "§7You arent registered. Goto the server owner or reconnect to the server.");
		}
		return true;
	}
}
