/*
 * Any movement by a player listed in the shared afkplayers name collection takes them off it and
 * broadcasts that they are back.
 */
package main.events;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {
    private final EssentialsRec plugin;
    public PlayerMove(EssentialsRec plugin) {
    	this.plugin = plugin;
    	}
	  @EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		   Player p = e.getPlayer();
			// PlayerMoveEvent also fires when only the view turns, so looking around is enough to
			// end AFK.
			if(EssentialsRec.afkplayers.contains(p.getName())) {
				EssentialsRec.afkplayers.remove(p.getName());
				Bukkit.getServer().broadcastMessage(plugin.prefix + "§7The player §b" + p.getName() + " §7is back.");
			}  
	  }
}
