/*
 * Stand-in for the usage-statistics class that onEnable starts: the statistics server it reports to
 * can't be reached from here, so it sends nothing.
 */
package main;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

	public Metrics(Plugin plugin) throws IOException {
	}

	/** Nothing is sent, so nothing is started. */
	public boolean start() {
		return false;
	}
}
