/* Stand-in server's one world: its time, its rain and the trees grown in it. */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.TreeType;
import org.bukkit.World;

class StandInWorld implements World {
	private final StandInServer server;
	private final List<String> trees = new ArrayList<String>();
	private long time;
	private boolean storm;

	StandInWorld(StandInServer server) { this.server = server; }

	public String getName() { return "world"; }
	public void setTime(long time) { this.time = time; }
	public void setStorm(boolean hasStorm) { storm = hasStorm; }

	/** A tree grows where none stands yet. */
	public boolean generateTree(Location location, TreeType type) {
		String at = location.getX() + " " + location.getY() + " " + location.getZ();
		if (trees.contains(at)) return false;
		trees.add(at);
		server.print("a " + type + " grew at " + at);
		return true;
	}

	@Override
	public String toString() {
		return getName() + ": time " + time + ", rain " + storm + ", trees " + trees;
	}
}
