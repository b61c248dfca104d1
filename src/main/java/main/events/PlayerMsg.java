/*
 * Sends a private message. /msg with a name and at least one word joins the words into one text
 * and shows it to the named online player and back to the sender, each tagged with the direction.
 * Fewer arguments get the usage line, and no permission is checked.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerMsg implements CommandExecutor {
    private final EssentialsRec plugin;
    public PlayerMsg(EssentialsRec plugin) {
    	this.plugin = plugin;
    }  
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
				// message starts with one space and each word adds a trailing one, so /msg name hi
				// there sends " hi there ".
				String message = " ";
				if(args.length == 0) {
					p.sendMessage(plugin.prefix + "§7Use /msg <name> <message> to send someone a message.");
				}else if(args.length == 1){
					p.sendMessage(plugin.prefix + "§7Use /msg <name> <message> to send someone a message.");
				}else if(args.length >= 2) {
					Player target = Bukkit.getPlayer(args[0]);
					// An offline or unknown name gives null, which sends the configured NotOnline
					// text instead.
					if(target != null) {
					     for (int i = 1; i < args.length; i++) {
						 message = (message + args[i] + " ");
					     }
					     target.sendMessage("§7[§b" + p.getName() + "§7->§bme§7]§8" + message);
					     p.sendMessage("§7[§bme§7->§b" + target.getName() + "§7]§8" + message);
					}else {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
					}
				}else {
					p.sendMessage(plugin.prefix + "§7Use /msg <name> <message> to send someone a message.");
				}
	 
		return true;
	}

}
