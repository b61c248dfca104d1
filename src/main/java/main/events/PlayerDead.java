package main.events;

import java.io.File;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Respawn listener that brings a dead player with a userdata file back at the spawn stored in
 * config.yml under Spawn.loc once a spawn is set; a dead player can't be teleported, so the respawn
 * location is set instead. Players without that file are left alone.
 */
public class PlayerDead implements Listener  {
    private final EssentialsRec plugin;
    public PlayerDead(EssentialsRec plugin) {
    	this.plugin = plugin;
    	}
	  @EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e) {
		  Player killed = e.getPlayer();
		  File file = new File("plugins/EssentialsRec/userdata/" + killed.getName() + ".yml");
		  if (file.exists()) {
			  if (plugin.getConfig().isSet("Spawn.loc.x")) {
				  double x = plugin.getConfig().getDouble("Spawn.loc.x");
				  double y = plugin.getConfig().getDouble("Spawn.loc.y");
				  double z = plugin.getConfig().getDouble("Spawn.loc.z");
				  String world = plugin.getConfig().getString("Spawn.loc.world");
				  // The world is looked up by the saved name, so the spawn has to name a loaded
				  // world for this respawn to land anywhere useful.
				  Location spawn = new Location(Bukkit.getWorld(world), x, y, z);
				  e.setRespawnLocation(spawn);
				  
			  }
		  }
	  }
}
