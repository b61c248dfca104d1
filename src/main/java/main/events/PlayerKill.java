/*
 * Kills a named online player by setting their health to 0, for senders holding
 * EssentialsRec.kill. Operators are refused as targets. Any argument count other than one gets the
 * usage line.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerKill implements CommandExecutor {
	  private final EssentialsRec plugin;
	    public PlayerKill(EssentialsRec plugin) {
	    	this.plugin = plugin;
	    }
		
		@Override
		public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
			   if(p.hasPermission("EssentialsRec.kill")) {
				   if (args.length == 0) {
					   p.sendMessage(plugin.prefix + "§7Use /kill <name> to kill a player.");

				   }else if(args.length == 1) {
					   Player target = Bukkit.getPlayer(args[0]);
					   if (target != null) {
						   // Operators are never targets, so this command can't remove a staff
						   // member.
						   if(target.isOp()) {
							   p.sendMessage(plugin.prefix + "§7You cannot kill that player: §b" + target.getName() + " §7.");   
						   }else {
							   target.sendMessage(plugin.prefix + "§7You were killed by §b" + p.getName() + " §7.");
							   // Health 0 makes the player die normally, so their respawn then
							   // goes through PlayerDead's spawn handling.
							   target.setHealth(0);
							   p.sendMessage(plugin.prefix + "§7You have killed §b" + target.getName() + " §7.");   
						   }
					   }else {
						   p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
					   }
				   }else {
					   p.sendMessage(plugin.prefix + "§7Use /kill <name> to kill a player.");
				   }
			   }else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));

			   }
			
			return true;
		}

	}
