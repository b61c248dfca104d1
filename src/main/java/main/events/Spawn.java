/*
 * Handles the spawn command by teleporting the sending player to a spawn point kept in the
 * plugin's main config under Spawn.loc. Only players may use it, and it checks in order: no
 * arguments, a spawn has been stored, then permission.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor{
    private final EssentialsRec plugin;
    public Spawn(EssentialsRec plugin) {
       this.plugin = plugin;                                                                                                                    
 }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      // Console and other non-player senders stop here, which makes the Player cast below valid.
      if(MessagesManager.notPlayer(sender)) return true;
      Player p = (Player) sender;
          if(args.length == 0){
            // Only the x key is tested as the sign that a spawn exists. Because this check comes
            // before the permission check, a player without permission still gets the no-spawn
            // message while none is set.
            if(plugin.getConfig().isSet("Spawn.loc.x")){
              if(p.hasPermission("essentialsrec.spawn")){
              double x = plugin.getConfig().getDouble("Spawn.loc.x");
              double y = plugin.getConfig().getDouble("Spawn.loc.y");
              double z = plugin.getConfig().getDouble("Spawn.loc.z");
              String world = plugin.getConfig().getString("Spawn.loc.world");
              // No yaw or pitch is stored, so the player arrives facing the default direction.
              Location spawn = new Location(Bukkit.getWorld(world), x, y, z);
              p.teleport(spawn);
              p.sendMessage(plugin.prefix+Configs.messagescfg.getString("Spawn"));
              
              } else {
                p.sendMessage(plugin.prefix+Configs.messagescfg.getString("NoPerm"));
              }
            } else{
              p.sendMessage(plugin.prefix+"§7There isnt set a spawn yet.");
          }
          } else {
            p.sendMessage(plugin.prefix+"§7Use §8/spawn §7to go to spawn.");
          }
      return true;
}
}
