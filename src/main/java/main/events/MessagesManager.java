package main.events;

import main.Configs;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessagesManager {
	private static String prefix = Configs.messagescfg.getString("Prefix");
	
	
	public static void bcastMessage(String msg){
		Bukkit.getServer().broadcastMessage("§8[§cBroadcast§8]§7" + msg);
	}
	
	public static void toMuchArgs(Player p){
		p.sendMessage(prefix + "§cTo many arguments. Use /help!");
	}
	
	public static void sendMessage(Player p, String msg){
		p.sendMessage(prefix + msg);
	}
	
	/** Tells a sender that isn't a player, such as the console, that the command needs one; gives true then. */
	public static boolean notPlayer(CommandSender sender){
		if(sender instanceof Player){
			return false;
		}
		sender.sendMessage(prefix + "§7Only players can use that command.");
		return true;
	}
	
	/** A player's display name, or the name of a sender that isn't a player, such as the console. */
	public static String displayName(CommandSender sender){
		return sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
	}
}
