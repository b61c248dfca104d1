/*
 * Toggles a mute for senders holding EssentialsRec.mute. The named online player is added to the
 * shared mutedplayers name collection, or removed if already there, and both sides are told which
 * way it went.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerMute implements CommandExecutor {
    private final EssentialsRec plugin;
    public PlayerMute(EssentialsRec plugin) {
    	this.plugin = plugin;
    	}
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		
		// The sender's display name is fetched up front for the notice the target receives.
		String displayname = MessagesManager.displayName(p);
		if (p.hasPermission("EssentialsRec.mute")) {
			// Any count but exactly one gets the usage line, so the branch below always has
			// exactly one name.
			if(args.length != 1) {
				p.sendMessage(plugin.prefix + "§7Use /mute <name> to mute a player.");
			}else if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
				 // Membership decides the direction, so running the same command twice mutes and
				 // then unmutes.
				 if(!EssentialsRec.mutedplayers.contains(target.getName())) {
					 EssentialsRec.mutedplayers.add(target.getName());
					 p.sendMessage(plugin.prefix + "§7You have §b" + target.getDisplayName() + " §7successfully muted.");  
					 target.sendMessage(plugin.prefix + "§7You were muted by §b" + displayname + " §7.");
				 }else {
					 // The collection is keyed by name, so the unmute matches whichever session
					 // added it.
					 EssentialsRec.mutedplayers.remove(target.getName());
					 p.sendMessage(plugin.prefix + "§7You have §b" + target.getDisplayName() + " §7successfully unmuted.");  
					 target.sendMessage(plugin.prefix + "§7You were unmuted by §b" + displayname + " §7.");
				 }
				}else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			}
		}else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));	
		}
		return true;
	}  

}
