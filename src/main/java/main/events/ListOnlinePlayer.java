/*
 * Sends the name of each online player, one message per name, to whoever runs /list, console
 * included; any argument gets a usage hint instead.
 */
package main.events;

import java.util.ArrayList;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListOnlinePlayer implements CommandExecutor{
	
	private final EssentialsRec plugin;
	
	public ListOnlinePlayer(EssentialsRec plugin){
		this.plugin= plugin;
	}
	
	
	public ArrayList<String> showPlayer = new ArrayList<String>();
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label,
			String[] args) {
		
		if(args.length == 0){
			p.sendMessage("§7Online Player: §f");
			for(Player onlineplayer : Bukkit.getOnlinePlayers()){
				p.sendMessage(onlineplayer.getName());
			}
		}else{
			p.sendMessage(plugin.prefix + "§7Use /list to show all online player.");
		}
		
		return true;
	}

}
