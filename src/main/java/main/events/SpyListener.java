/*
 * Relays commands that players type to online admins listed in EssentialsRec.socialadmin and
 * EssentialsRec.commandadmin. A private message command is copied to the social list, and every
 * slash command is copied to the command list.
 */
package main.events;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class SpyListener implements Listener{
  
  @EventHandler
  public void onChatSpy(PlayerCommandPreprocessEvent e){
    String cmd = e.getMessage();
    String sender = e.getPlayer().getName();
    // For "/msg Bob hi", characters 1 to 3 give "msg" and substring(5) sends "Bob hi" on to the
    // social admins.
    if(cmd.length() >= 5 && cmd.substring(1, 4).equalsIgnoreCase("msg")){
      for(int i=0; i<EssentialsRec.socialadmin.size(); i++){
        // A name in socialadmin whose player is offline yields null here and is passed over.
        Player p = Bukkit.getServer().getPlayer(EssentialsRec.socialadmin.get(i));
        if (p != null) p.sendMessage("§7{§c§lSocialSpy§f§7} §7>>§b "+sender+"§7->§b"+cmd.substring(5));
      }
    }
    // A message that passed the msg branch also reaches this branch, so an admin on both lists
    // sees it twice.
    if(cmd.substring(0, 1).equalsIgnoreCase("/")){
      for(int i=0; i<EssentialsRec.commandadmin.size(); i++){
        Player pl = Bukkit.getServer().getPlayer(EssentialsRec.commandadmin.get(i));
        if (pl != null) pl.sendMessage("§7{§c§lCommandSpy§f§7} §7>>§b "+sender+"§7: §b"+cmd);
      }
    } else {
      return;
    } 
  }
}
