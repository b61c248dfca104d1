/*
 * Gives the Starter kit of named stone tools and apples, or lists kit names from the Main.Kits
 * config entry. Only players holding the kits permission get any response, and kits are handled
 * only when Configs.cfg reports that it exists.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitManager implements CommandExecutor {

	private final EssentialsRec plugin;
	
	public KitManager(EssentialsRec plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if(MessagesManager.notPlayer(sender)) return true;
		Player p = (Player)sender;
		
		if(p.hasPermission("EssentialsRec.kits")){
			if(Configs.cfg.exists()){
				// No arguments shows the list. One argument picks a kit, and an unknown name shows
				// the list too. Two or more arguments send nothing.
				if(args.length == 0){
					p.sendMessage(plugin.prefix + "§7Avaiable Kits: " + plugin.getConfig().getString("Main.Kits"));
				}else if(args.length == 1){
					if(args[0].equalsIgnoreCase("Starter")){
						Inventory inv = p.getInventory();
						ItemStack sword = new ItemStack(Material.STONE_SWORD);
						// Each item is named through its ItemMeta, which must be written back with
						// setItemMeta for the name to appear on the stack.
						ItemMeta swordmeta = sword.getItemMeta();
						swordmeta.setDisplayName("§7[§6Starter - Sword§7]");
						sword.setItemMeta(swordmeta);
						ItemStack pickaxe = new ItemStack(Material.STONE_PICKAXE);
						ItemMeta pickaxemeta = pickaxe.getItemMeta();
						pickaxemeta.setDisplayName("§7[§6Starter - Pickaxe§7]");
						pickaxe.setItemMeta(pickaxemeta);
						ItemStack axe = new ItemStack(Material.STONE_AXE);
						ItemMeta axemeta = axe.getItemMeta();
						axemeta.setDisplayName("§7[§6Starter - Axe§7]");
						axe.setItemMeta(axemeta);
						ItemStack shovel = new ItemStack(Material.STONE_SPADE);
						ItemMeta shovelmeta = shovel.getItemMeta();
						shovelmeta.setDisplayName("§7[§6Starter - Shovel§7]");
						shovel.setItemMeta(shovelmeta);
						ItemStack hoe = new ItemStack(Material.STONE_HOE);
						ItemMeta hoemeta = hoe.getItemMeta();
						hoemeta.setDisplayName("§7[§6Starter - Hoe§7]");
						hoe.setItemMeta(hoemeta);
						// The apples come as a single full stack of 64.
						ItemStack apple = new ItemStack(Material.APPLE, 64);
						ItemMeta applemeta = apple.getItemMeta();
						applemeta.setDisplayName("§7[§6Starter - Apple§7]");
						apple.setItemMeta(applemeta);
						
						// Nothing records that the kit was handed out, so the command can be
						// repeated for more items.
						inv.addItem(sword);
						inv.addItem(pickaxe);
						inv.addItem(axe);
						inv.addItem(shovel);
						inv.addItem(hoe);
						inv.addItem(apple);
						
						
						
					}else{
						p.sendMessage(plugin.prefix + "§7Avaiable Kits: " + plugin.getConfig().getString("Main.Kits"));
					}
				}
				
			}else{//IF NOT KITS EXIST
				p.sendMessage(plugin.prefix + "§7There are no kits avaiable.");
			}
		}
		
		return true;
	}

}
