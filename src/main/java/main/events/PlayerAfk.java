/*
 * Toggles a player's away status by adding or removing their name in the shared static
 * EssentialsRec.afkplayers collection, then broadcasts the change to everyone. PlayerChat clears
 * the same status when the player chats.
 */
package main.events;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerAfk implements CommandExecutor {

	private final EssentialsRec plugin;
	
	public PlayerAfk(EssentialsRec plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(MessagesManager.notPlayer(sender)) return true;
		Player p = (Player)sender;
		
		if(args.length == 0){
			// Running /afk twice returns the player to the not-afk state; extra arguments only
			// print the usage line.
			if(EssentialsRec.afkplayers.contains(p.getName())){
				EssentialsRec.afkplayers.remove(p.getName());
				Bukkit.getServer().broadcastMessage(plugin.prefix + "§7The player §b" + p.getName() + " §7is back.");
			}else{
				EssentialsRec.afkplayers.add(p.getName());
				Bukkit.getServer().broadcastMessage(plugin.prefix + "§7The player §b" + p.getName() + " §7is now afk.");
			}
		}else{
			p.sendMessage(plugin.prefix + "§7Use /afk to set the afk status.");
		}
		
		return true;
	}

}
