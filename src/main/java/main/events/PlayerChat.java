/*
 * Handles every chat message: it cancels the message for muted non-op players, clears and
 * announces afk status, translates &-colour codes for permitted players and picks the format from
 * plugin.setname.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

	private final EssentialsRec plugin;
	
	public PlayerChat(EssentialsRec plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		if(e.getPlayer() instanceof Player){
			Player p = e.getPlayer();
			
			// Cancelling doesn't end the method, so a muted player who chats still loses afk
			// status.
			if(EssentialsRec.mutedplayers.contains(p.getName()) && !p.isOp()){
				e.setCancelled(true);
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("MutedMsg"));
			}
			
			if(EssentialsRec.afkplayers.contains(p.getName())){
				EssentialsRec.afkplayers.remove(p.getName());
				Bukkit.getServer().broadcastMessage(plugin.prefix + "§7The Player §b" + p.getName() + " §7is back.");
			}
			
			if(e.getPlayer().hasPermission("EssentialsRec.color.chat")){
				e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
			}
			
			// In the chat format, %1$s is the sender's display name and %2$s the message, so with
			// setname off only the message text appears.
			if(plugin.setname){
				e.setFormat("%1$s: §f%2$s");
			}else{
				e.setFormat("%2$s");
			}
		}
		
	}

}
