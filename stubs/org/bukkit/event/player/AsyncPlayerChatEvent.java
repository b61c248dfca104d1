/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private String message;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player who, String message) {
		super(who);
		this.message = message;
	}

	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getFormat() { return format; }
	public void setFormat(String format) { this.format = format; }
}
