/*
 * Changes the time or weather of the world the sender is standing in. A single executor serves the
 * commands day, night and tg, and it picks the action from the command's registered name rather
 * than from the arguments.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Weather implements CommandExecutor {
    private final EssentialsRec plugin;
    public Weather(EssentialsRec plugin) {
      this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-players are turned away first, so the Player cast below cannot fail.
        if(MessagesManager.notPlayer(sender)) return true;
        Player p = (Player) sender;
        if(p.hasPermission("EssentialsRec.weather")){
          if(cmd.getName().equalsIgnoreCase("day")){
            World w = p.getWorld();
            // World time runs in ticks over a 24000-tick day. 200 lands early in daytime, while
            // 15000 below falls in the night.
            w.setTime(200L);
              p.sendMessage(this.plugin.prefix+"§7You have set in "+w.getName()+" day.");
          } else if(cmd.getName().equalsIgnoreCase("night")){
            World w = p.getWorld();
            w.setTime(15000L);
              p.sendMessage(this.plugin.prefix+"§7You have set in "+w.getName()+" night.");
          } else if(cmd.getName().equalsIgnoreCase("tg")){
            World w = p.getWorld();
            // Only the storm flag is cleared. Time and other worlds are untouched.
            w.setStorm(false);
              p.sendMessage(this.plugin.prefix+"§7You have deactivated the rain in " + w.getName() + " .");
          }
    } else {
          p.sendMessage(this.plugin.prefix+Configs.messagescfg.getString("NoPerm"));
    }
    return true;
  }
}
