/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** A player's event; the cancellable ones among them share the flag kept here. */
public abstract class PlayerEvent extends Event {
	private final Player player;
	private boolean cancelled;

	public PlayerEvent(Player who) { this.player = who; }

	public final Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
