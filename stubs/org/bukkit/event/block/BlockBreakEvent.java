/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** The stand-in world has no blocks, so the event names only the player who breaks one. */
public class BlockBreakEvent extends Event implements Cancellable {
	private final Player player;
	private boolean cancel;

	public BlockBreakEvent(Player player) { this.player = player; }

	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
