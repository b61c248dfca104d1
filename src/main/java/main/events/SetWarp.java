/*
 * Handles /setwarp for players only. One argument names a warp, which WarpManager.setWarpPoint
 * stores in warps.yml with the player's current x, y, z and world name. Other counts show the
 * help, flagged by EssentialsRec.Warps.Set.
 */
package main.events;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (MessagesManager.notPlayer(sender)) return true;
		Player p = (Player) sender;
		File file = new File("plugins/EssentialsRec/warps.yml");
		if (args.length == 1) {
			WarpManager.setWarpPoint(p, args[0], p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ(),
					p.getWorld().getName(), file);
		} else {
			WarpManager.sendWarpHelp(p, p.hasPermission("EssentialsRec.Warps.Set"));
		}
		return true;
	}

}
