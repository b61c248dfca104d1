/*
 * Runs both the kick and kickall commands behind the EssentialsRec.kick permission. A bare /kick
 * uses the configured KickMsg as the reason, while extra words become a custom reason, and either
 * way the whole server is told who kicked whom. /kickall removes every online non-operator with a
 * fixed message.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerKick implements CommandExecutor {
    private final EssentialsRec plugin;
    public PlayerKick(EssentialsRec plugin) {
    	this.plugin = plugin;
    }
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		// The sender's display name is fetched once because both kick broadcasts name the kicker.
		String displayname = MessagesManager.displayName(p);
		if (p.hasPermission("EssentialsRec.kick")) {
			if(cmd.getName().equalsIgnoreCase("kick")) {
			if (args.length == 0) {
				p.sendMessage(plugin.prefix + "§7Use /kick <name> <reason> to kick a player!");

			}else if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					target.kickPlayer(Configs.messagescfg.getString("KickMsg"));
					Bukkit.getServer().broadcastMessage("§cThe Player §8" + target.getDisplayName() + " §cwas kicked by §8"
                            + displayname + " §c! Reason:§8" + Configs.messagescfg.getString("KickMsg"));
				}else {
					p.sendMessage(Configs.messagescfg.getString("NotOnline"));
				}
			
				
			}else if (args.length >= 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					// reason starts with a space and each word adds a trailing one, so /kick name
					// too loud gives " too loud ".
					String reason = " ";
					for (int i = 1; i < args.length; i++) {
						reason = (reason + args[i] + " ");
					}
					 target.kickPlayer(reason);
					 Bukkit.getServer().broadcastMessage("§cThe Player §8" + target.getDisplayName() + " §cwas kicked by §8"
		                        + displayname + " §c! Reason: §8" + reason);
				}else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
				
			}else {
				p.sendMessage(plugin.prefix + "§7Use /kick <name> <reason> to kick a player!");
			}
			}else if(cmd.getName().equalsIgnoreCase("kickall")) {
				if (args.length == 0) {
					for(Player onlineplayer: Bukkit.getOnlinePlayers()) {
						// Operators are skipped, so an operator sender stays online too.
						if(!onlineplayer.isOp()) {
							onlineplayer.kickPlayer("You were kicked from the Server.");
						}
					}
					// The confirmation is sent even when no player was kicked.
					p.sendMessage(plugin.prefix + "§7You have kicked all player from the server.");
				}else {
				    p.sendMessage(plugin.prefix + "§7Use /kickall to kick all player.");
				}
			}
			}else {
				p.sendMessage(Configs.messagescfg.getString("NoPerm"));		
			}
		return true;
	}

}
