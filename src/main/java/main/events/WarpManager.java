/*
 * Keeps named warp points in a YAML file that the caller passes in, and teleports players to them.
 * Each operation reloads the file, checks a permission, and, when it changes something, saves it
 * again. A name counts as existing only if it appears in WarpList; its coordinates sit under
 * Warps.<name>. Setting and deleting update both places so they stay in step.
 */
package main.events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import main.Configs;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpManager {
  /**
   * These messages are read once, when the class is first used, so Configs.messagescfg must be
   * loaded by then. Later changes to the messages are not seen here.
   */
  private static String prefix = Configs.messagescfg.getString("Prefix");
  private static String noperm = Configs.messagescfg.getString("NoPerm");
      
  public static void setWarpPoint(Player player, String name, Double x, Double y, Double z, String world, File file){
    // The missing file is created before the permission check, so even a refused call leaves an
    // empty file behind.
    if(file.exists() == false){
      try {
          file.createNewFile();
      } catch (IOException ex) {
          ex.printStackTrace();
      }
    }
    if(player.hasPermission("EssentialsRec.Warps.Set")){
      // True from this check means the name is not yet listed, so the warp can be created.
      if(isWarpPointAvaiable(name, file) == true){
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // The new name is appended to the existing list rather than replacing it. Duplicates
        // cannot arise, because the availability check already ruled them out.
        if(cfg.contains("WarpList")){
          List<String> newwarps = cfg.getStringList("WarpList");
          newwarps.add(name);
          cfg.set("WarpList", newwarps);
        } else {
          // stored as a list so later reads via getStringList see it
          List<String> newwarps = new ArrayList<>();
          newwarps.add(name);
          cfg.set("WarpList", newwarps);
        }
        cfg.set("Warps."+name+".x", x);
        cfg.set("Warps."+name+".y", y);
        cfg.set("Warps."+name+".z", z);
        cfg.set("Warps."+name+".world", world);
        try {
          cfg.save(file);
        } catch (IOException ex) {
          ex.printStackTrace();
        }
        player.sendMessage(prefix+"§2Warp point §8"+name+" §2was successfully created!");
      } else {
        player.sendMessage(prefix+"§cThe warp point §8"+name+" §calready exists!");
      }
    } else {
      player.sendMessage(noperm);
    }
  }
  public static void delWarpPoint(Player player, String name, File file){
    if(file.exists()){
        if(player.hasPermission("EssentialsRec.Warps.Del")){
          if(isWarpPointAvaiable(name, file) == false){
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
            // Setting the section to null removes the x, y, z and world keys for this name. The
            // list entry is removed next so the name stops counting as existing.
            cfg.getConfigurationSection("Warps").set(name, null);
            List<String> warps = cfg.getStringList("WarpList");
            warps.remove(name);
            cfg.set("WarpList", warps);
            try {
              cfg.save(file);
            } catch (IOException ex) {
              ex.printStackTrace();
            }
            player.sendMessage(prefix+"§2Warp point §8"+name+" §2was successfully deleted!");
          } else {
            player.sendMessage(prefix+"§cThe warp point §8"+name+" §cdoesnt exist!");
          }
        } else {
          player.sendMessage(noperm);
        }
    } else {
      player.sendMessage(prefix+"The file warps.yml couldnt be found!");
    }
  }
  public static void goToWarpPoint(Player player, String name, File file){
      if(file.exists()){
          if(player.hasPermission("EssentialsRec.Warps.Goto")){
            // False means the name is listed, which is required before teleporting.
            if(isWarpPointAvaiable(name, file) == false){
              YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
              // Any missing coordinate key reads as 0.0 here.
              Double x = cfg.getDouble("Warps."+name+".x");
              Double y = cfg.getDouble("Warps."+name+".y");
              Double z = cfg.getDouble("Warps."+name+".z");
              String world = cfg.getString("Warps."+name+".world");
              Location loc = new Location(Bukkit.getWorld(world), x, y, z);
              player.teleport(loc);
              player.sendMessage(prefix+"§2You were teleported to §8"+name+" §2!");
            } else {
              player.sendMessage(prefix+"§cThe warp point §8"+name+" §cdoesnt exist!");
            }
          } else {
            player.sendMessage(noperm);
          }
      } else {
        player.sendMessage(prefix+"The file warps.yml couldnt be found!");
      }
  }
  public static void listWarpPoints(Player player, File file){
      List<String> warppoints = new ArrayList<>();
      if(file.exists()){
          if(player.hasPermission("EssentialsRec.Warps.List")){
              YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
              // The list's own text form is printed, so two warps appear as "[spawn, shop]".
              warppoints.addAll(cfg.getStringList("WarpList"));
              player.sendMessage(prefix+"§6Warps: §f"+warppoints+"§6!");
          } else {
            player.sendMessage(noperm);
          }
      } else {
        player.sendMessage(prefix+"The file warps.yml couldnt be found!");
      }
  }
  /**
   * Returns true when the name is free: either the file is missing or WarpList does not contain
   * it. It returns false only for a listed name. The match is case-sensitive.
   */
  public static Boolean isWarpPointAvaiable(String name, File file){
    if(file.exists()){
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        if(cfg.getStringList("WarpList").contains(name)){
          return false;
        } else {
          return true;
        }
    } else {
      return true;
    }
  }
  public static void sendRaw(Player player, String msg){
      player.sendMessage("§7"+msg+"§7.");
  }
  public static void sendError(Player player, String error){
      player.sendMessage(prefix+"§c"+error+"§c!");
  }
  public static void sendCmd(Player player, String cmd){
      // The caller's text follows "Use / ", so the help lines read like "Use / warps to show all
      // warp points!".
      player.sendMessage(prefix+"§6Use / "+cmd+"§6!");
  }
  /**
   * The caller decides the permission and passes it in. Without it, only the error line is sent.
   */
  public static void sendWarpHelp(Player player, Boolean perm){
      if(perm){
          sendRaw(player, "§7--------------------- §3§lERec-Warp §7---------------------");
          sendCmd(player, "setwarp <name> to set a new warp point");
          sendCmd(player, "delwarp <name> to delete a warp point");
          sendCmd(player, "warp <name> to get to a warp point");
          sendCmd(player, "warps to show all warp points");
          sendRaw(player, "§7--------------------- §3§lERec-Warp §7---------------------");
      } else {
          sendError(player, "You have no right for that command");
      }
  }
}
