/* Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in and the stand-in server call. */
package org.bukkit;

public interface World {
	String getName();
	void setTime(long time);
	void setStorm(boolean hasStorm);
	boolean generateTree(Location location, TreeType type);
}
