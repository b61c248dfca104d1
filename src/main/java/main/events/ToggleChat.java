/*
 * Lets a permitted sender flip the plugin's shared setname flag, which decides whether chat names
 * are shown. Any sender with the permission may use it, since there is no player-only check.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ToggleChat implements CommandExecutor {
  private final EssentialsRec plugin;

  public ToggleChat(EssentialsRec plugin) {
     this.plugin = plugin;
  }
  
  @Override
  public boolean onCommand(CommandSender p,Command cmd, String label, String[] args) {
      if(p.hasPermission("EssentialsRec.chat.toggle")){
          // Any argument turns the call into a usage reply, and the flag is left as it was.
          if(args.length == 0){
            // Each call with no arguments inverts the current value, so two calls restore the
            // original state.
            if(this.plugin.setname){
              this.plugin.setname = false;
              p.sendMessage(this.plugin.prefix+"§7The chat names were successfully deleted.");
            } else {
              this.plugin.setname = true;
              p.sendMessage(this.plugin.prefix+"§7The chat names will now show again.");
            }
          } else {
              p.sendMessage(this.plugin.prefix+"§7Use /tgchat to delted the names.");
          }
      } else {
        p.sendMessage(this.plugin.prefix+Configs.messagescfg.getString("NoPerm"));
      }
      return true;
  }
      
}
