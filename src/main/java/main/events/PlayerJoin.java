/*
 * On join, a player who already has a userdata file is checked for the ban flag and kicked with
 * the stored reason if banned. A first join instead creates the file with 128.0 money, empty
 * homes, ban flag "false", and gamemode and fly values set by operator status. Unless the early
 * return fires, each vanished player is then hidden from the joiner.
 */
package main.events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import main.EssentialsRec;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
    private final EssentialsRec plugin;
    public PlayerJoin(EssentialsRec plugin) {
    	this.plugin = plugin;
    }
	  @EventHandler
	  public void onJoin(PlayerJoinEvent e) throws IOException {
	    Player p = e.getPlayer();
	    Double money = 128.00;
	    ArrayList<String> homes = new ArrayList<>();
	    File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");
	    if (file.exists()) {
	    	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    	// The ban flag is compared as text, matching the "false" string written for new
	    	// players below.
	    	if(cfg.getString("banned").equals("true")) {
	    		// Clearing the join message keeps a banned player's arrival out of chat.
	    		e.setJoinMessage(null);
	    		// A reason of a single space gets the generic ban text instead of an empty reason.
	    		if(cfg.getString("reason").equals(" ")) {
	    			p.kickPlayer("You have been banned from the Server");
	    		}else {
	    			p.kickPlayer("You have been banned for: " + cfg.getString("reason"));
	    		}
	    	}else {
	    		if(!cfg.isSet("gamemode"))return;
	    		}
	    }else {
	    	file.createNewFile();
	    	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    	cfg.set("loggedname", p.getName());
	    	cfg.set("money", money);
	    	cfg.set("homes", homes);
	    	cfg.set("homelist", "");
	    	cfg.set("banned", "false");
	    	// Operators start with flight on and CREATIVE stored; everyone else starts with flight
	    	// off and SURVIVAL stored.
	    	if(p.isOp()) {
	    		p.setAllowFlight(true);
	    		p.setFlying(true);
	    		cfg.set("gamemode", "CREATIVE");     
	    		cfg.set("fly", "true");
	    	}else {
	    		p.setAllowFlight(false);
	    		p.setFlying(false);
	    		cfg.set("gamemode", "SURVIVAL");
	    		cfg.set("fly", "false");
	    	}
	    	cfg.save(file);
	    	
	    }
	    for(Player player:plugin.vanished) {
	    	p.hidePlayer(player);
	    }
	  }
}
