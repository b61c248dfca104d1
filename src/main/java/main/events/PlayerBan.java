/*
 * Bans an online player by writing a banned flag and a reason to their userdata YAML file and
 * kicking them, then announces the ban server-wide. Console senders can ban too, since only the
 * ban permission is checked; senders without it get no reply.
 */
package main.events;

import java.io.File;
import java.io.IOException;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerBan implements CommandExecutor{
	
	private final EssentialsRec plugin;
	
	public PlayerBan(EssentialsRec plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender p, Command cmd, String label,
			String[] args) {
		
		if(p.hasPermission("EssentialsRec.ban")){
			// An offline or unknown first name is rejected before the argument count is
			// considered.
			if(args.length >= 1 && Bukkit.getPlayer(args[0]) == null){
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
			}
			else if(args.length >= 2){
				Player player = Bukkit.getPlayer(args[0]);
				// The words after the name are joined with spaces, and the result keeps a leading
				// and a trailing space: Bob grief spam gives " grief spam ".
				String reason = " ";
				for(int i = 1; i < args.length; i++){
					reason += args[i] + " ";
				}
				try {
					banPlayer(player, reason, true);
					Bukkit.getServer().broadcastMessage("§7The Player §c" + player.getName() + " §7was banned for §c" + reason + "§7.");
				} catch (IOException e) {
					p.sendMessage(plugin.prefix + "§7Userdata directory not found.");
				}
			}
			else if(args.length == 1){
				Player player = Bukkit.getPlayer(args[0]);
				try {
					banPlayer(player, "", false);
					Bukkit.getServer().broadcastMessage("§7The Player §c" + player.getName() + " §7was banned permanently.");
				} catch (IOException e) {
					p.sendMessage(plugin.prefix + "§7Userdata directory not found.");
				}
			}
			else{
				p.sendMessage(plugin.prefix + "§7Use /ban <name> <reason> to ban a player.");
			}
		}
		
		return true;
	}
	
	/**
	 * The flag is stored as the string "true", and a ban without a reason stores " ". An
	 * IOException from creating or saving the file propagates to onCommand, which reports it and
	 * skips the broadcast; the kick runs only after a successful save.
	 */
	public void banPlayer(Player p, String reason, Boolean checkreason) throws IOException{
		File file = new File("plugins/EssentialsRec/userdata/"+ p.getName() +".yml");
		if(!file.exists()){
			file.createNewFile();
		}
		
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("banned", "true");
		if(checkreason){
			cfg.set("reason", reason);
			cfg.save(file);
			p.kickPlayer("You have been banned for: " + reason);
		}else{
			cfg.set("reason", " ");
			cfg.save(file);
			p.kickPlayer("You have been banned from the server");
		}
	}

}
