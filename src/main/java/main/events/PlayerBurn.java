/*
 * Sets a named online player on fire for senders with the burn permission. The sender, who may be
 * the console, is told of success, an offline target, the usage or the missing permission.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerBurn implements CommandExecutor {

	private final EssentialsRec plugin;
	
	public PlayerBurn(EssentialsRec plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label,
			String[] args) {
		
		if(p.hasPermission("EssentialsRec.burn")){
			if(args.length == 1){
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null){
					// 5000 fire ticks is about 250 seconds at the standard 20 ticks per second.
					target.setFireTicks(5000);
					p.sendMessage(plugin.prefix + "§7Player successfully burned.");
				}else{
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			}else{
				p.sendMessage(plugin.prefix + "§7Use /burn <name> to burn a player.");
			}
		}else{
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
				
		}
		
		return true;
	}

}
