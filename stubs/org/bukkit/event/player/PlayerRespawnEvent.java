/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	private Location respawnLocation;

	public PlayerRespawnEvent(Player respawnPlayer, Location respawnLocation, boolean isBedSpawn) {
		super(respawnPlayer);
		this.respawnLocation = respawnLocation;
	}

	public Location getRespawnLocation() { return respawnLocation; }
	public void setRespawnLocation(Location respawnLocation) { this.respawnLocation = respawnLocation; }
}
