/*
 * Records the sender's current x, y, z and world name under Spawn.loc in the plugin's main
 * configuration and saves it. This happens only when the command has no arguments and the sender
 * has the setspawn permission. Yaw and pitch are not stored.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {

	private final EssentialsRec plugin;
	
	
	public SetSpawn(EssentialsRec plugin) {
		this.plugin = plugin;
		}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player) sender;
		
		if(args.length == 0) {
			
		if(p.hasPermission("EssentialsRec.setspawn")) {

			double x = p.getLocation().getX();
			double y = p.getLocation().getY();
			double z = p.getLocation().getZ();
			
			String world = p.getWorld().getName();
			
			// Both branches write the same four keys and save the same way. The existence check
			// only chooses the reply: SpawnSet when Configs.cfg does not exist, NewSpawn when it
			// does. The check runs before saveConfig, so the first call sees the earlier state.
			if (Configs.cfg.exists() == false) {

				plugin.getConfig().set("Spawn.loc.x", x);
				plugin.getConfig().set("Spawn.loc.y", y);
				plugin.getConfig().set("Spawn.loc.z", z);
				plugin.getConfig().set("Spawn.loc.world", world);
				// saveConfig writes the in-memory configuration to disk, so the spawn is kept
				// across restarts.
				plugin.saveConfig();

				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("SpawnSet"));
				
			}else {
				plugin.getConfig().set("Spawn.loc.x",x);
				plugin.getConfig().set("Spawn.loc.y", y);
				plugin.getConfig().set("Spawn.loc.z", z);
				plugin.getConfig().set("Spawn.loc.world", world);
				plugin.saveConfig();

				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NewSpawn"));
			}
			
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		
		} else {
			p.sendMessage(plugin.prefix + "§7Use §8/setspawn §7to set the spawn.");
		}
 
		return true;
		}

}
