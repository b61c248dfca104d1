/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerMoveEvent extends PlayerEvent implements Cancellable {
	private final Location to;

	public PlayerMoveEvent(Player player, Location to) {
		super(player);
		this.to = to;
	}

	public Location getTo() { return to; }
}
