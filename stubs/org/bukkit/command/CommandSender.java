/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	void sendMessage(String message);
	String getName();
	Server getServer();
	boolean hasPermission(String name);
	boolean isOp();
}
