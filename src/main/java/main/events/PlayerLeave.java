/*
 * On quit, drops the player from the plugin's vanished collection. For a player whose userdata
 * marks them banned, it also clears the quit message, so the kick PlayerJoin issues leaves no chat
 * line.
 */
package main.events;

import java.io.File;

import main.EssentialsRec;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {
    private final EssentialsRec plugin;
    public PlayerLeave(EssentialsRec plugin) {
    	this.plugin = plugin;
    	}
	  @EventHandler
	  public void onPlayerQuit(PlayerQuitEvent e) {
		  Player p = e.getPlayer();
			 // Removing the player here keeps the hiding loop in PlayerJoin from hiding players
			 // who are no longer online.
			 if(plugin.vanished.contains(p)) {
				 plugin.vanished.remove(p);
			 }
		  File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");
		  if (file.exists()) {
	    	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    	if(cfg.getString("banned").equals("true")) {
	    		e.setQuitMessage(null);
	    		}
		  }
	  
	  }
}
