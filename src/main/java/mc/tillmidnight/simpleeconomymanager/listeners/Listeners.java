/*
 * Drives the chat-based input flow behind the economy menu and pays kill rewards. The config keys
 * "status", "way" and "name" act as one shared state machine. A menu click sets status to "true"
 * and way to the pending action. The next chat line from a permitted player is then read as a
 * player name or a whole number, applied, and the state reset before the menu reopens. Closing the
 * menu clears all three keys. Deaths of animals, monsters or players credit the killer the amount
 * stored under "animal", "monster" or "player".
 */
package mc.tillmidnight.simpleeconomymanager.listeners;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import mc.tillmidnight.simpleeconomymanager.Main;
import mc.tillmidnight.simpleeconomymanager.ui.MainUI;
import mc.tillmidnight.simpleeconomymanager.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerChatEvent;

public class Listeners implements Listener {
	
	private Main plugin;
    
    public Listeners(final Main plugin) {
       this.plugin = plugin;
       // Registering in the constructor means creating one instance wires up every handler below.
       Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        String title = e.getView().getTitle();

        if (title.equals(MainUI.inventory_name)) {
            // Cancelling before the null check stops every click inside the menu, even on an empty
            // slot, from moving items.
            e.setCancelled(true);
            if (e.getCurrentItem() == null) {
                return;
            }

            if (title.equals(MainUI.inventory_name)) {
                // Buttons are dispatched by display name inside MainUI.clicked. The cast assumes
                // the clicker is a player.
                MainUI.clicked((Player) e.getWhoClicked(), e.getSlot(), e.getCurrentItem(), e.getInventory());
            }
        }
    }
    @EventHandler
    public void onPlayerChat(PlayerChatEvent event) {
        FileConfiguration config = Main.instance().getConfig();

        // The pending state is global, not per player. While status is "true", the next chat line
        // from any player holding the admin permission is taken as the answer. Each handled branch
        // cancels the event, so the line never reaches public chat.
        if (config.getString("status") != null && config.getString("status").equals("true") && event.getPlayer().hasPermission("simpleeconomy.admin")) {     

        	 if (config.getString("way").equals("name")) {
                 // The message must be the exact name of an online player. On failure the state is
                 // reset and the menu reopened, rather than waiting for another try.
                 Player target = Bukkit.getPlayerExact(event.getMessage());

                 if(target == null) {
                 	Main.instance().getConfig().set("status", "false");
                    Main.instance().getConfig().set("way", "none");
                    Main.instance().saveConfig();
                    event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                 	event.getPlayer().sendMessage(Utils.chat("&cThis player isnt online or the name is incorrect!"));
                 	event.setCancelled(true);
                 	return;
                 }

                 event.getPlayer().sendMessage(Utils.chat("&aThe player has been selected!"));
                 // State is saved before the menu reopens, so the fresh menu starts with the
                 // chosen name already stored for the Add and Remove buttons.
                 Main.instance().getConfig().set("name", event.getMessage());
                 Main.instance().getConfig().set("status", "false");
                 Main.instance().getConfig().set("way", "none");
                 Main.instance().saveConfig();
                 event.setCancelled(true);
                 event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                 
                 return;
             }
        	int amount;
        	try {
        		// Only whole numbers parse: "250" gives 250 and "-5" gives -5. Input such as "2.5"
        		// or "abc" throws, which drops the pending action. Every way other than "name"
        		// needs a number, so parsing happens once here.
        		amount = Integer.valueOf(event.getMessage());
        	} catch (NumberFormatException ex) {
        		Main.instance().getConfig().set("status", "false");
        		Main.instance().getConfig().set("way", "none");
        		Main.instance().saveConfig();
        		event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
        		event.getPlayer().sendMessage(Utils.chat("&cThis isnt a valid number!"));
        		event.setCancelled(true);
        		return;
        	}
        	if(config.getString("way").equals("add")) {			         	
         	 // Money is credited by the stored name string, so the target need not be online. The
         	 // action bar notice is sent only when that name resolves to an online player.
         	 Main.instance().eco.depositPlayer(config.getString("name"), amount);
 	         
 	         Player target = Bukkit.getServer().getPlayer(config.getString("name"));
 	         
 	         if (target != null) ActionBarAPI.sendActionBar(target, Utils.chat("&e&l$" + amount + " has been added to your account!"));
 	         
 	         
 	         event.getPlayer().sendMessage(Utils.chat("&aThe money has been added!"));
 	         
         	 Main.instance().getConfig().set("status", "false");
             Main.instance().getConfig().set("way", "none");
             Main.instance().saveConfig();
             event.setCancelled(true);
             event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
             
             return;
         }
        	if(config.getString("way").equals("remove")) {			         	
           	 // Mirrors the add branch with a withdrawal, for example "100" withdraws 100 from the
           	 // stored player.
           	 Main.instance().eco.withdrawPlayer(config.getString("name"), amount);
   	         
   	         Player target = Bukkit.getServer().getPlayer(config.getString("name"));
   	         
   	         if (target != null) ActionBarAPI.sendActionBar(target, Utils.chat("&e&l$" + amount + " has been taken from your account!"));
   	         
   	         
   	         event.getPlayer().sendMessage(Utils.chat("&aThe money has been removed!"));
   	         
           	 Main.instance().getConfig().set("status", "false");
             Main.instance().getConfig().set("way", "none");
             Main.instance().saveConfig();
             event.setCancelled(true);
             event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
             
             return;
           }
        	// These three branches do not return. Each one sets way to "none" on the same config
        	// object before the next check runs, so at most one of them applies.
        	if(config.getString("way").equals("animal")) {	
        		 event.getPlayer().sendMessage(Utils.chat("&aThe money has been set!"));
          	 Main.instance().getConfig().set("status", "false");
             Main.instance().getConfig().set("way", "none");          
             // The reward is stored as an int. onKill reads it back as a string, so a value of 0
             // compares as "0" and switches that reward off.
             Main.instance().getConfig().set("animal", amount);
             Main.instance().saveConfig();
             event.setCancelled(true);
             event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));

        	}
        	if(config.getString("way").equals("monster")) {	
       		 event.getPlayer().sendMessage(Utils.chat("&aThe money has been set!"));
         	 Main.instance().getConfig().set("status", "false");
            Main.instance().getConfig().set("way", "none");          
            Main.instance().getConfig().set("monster", amount);
            Main.instance().saveConfig();
            event.setCancelled(true);
            event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));

       	}
        	if(config.getString("way").equals("player")) {	
        		 event.getPlayer().sendMessage(Utils.chat("&aThe money has been set!"));
          	 Main.instance().getConfig().set("status", "false");
             Main.instance().getConfig().set("way", "none");          
             Main.instance().getConfig().set("player", amount);
             Main.instance().saveConfig();
             event.setCancelled(true);
             event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
        	}     
        }

    }
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        String title = event.getView().getTitle();

        // Also fires when MainUI.clicked closes the menu itself. That is why clicked writes its
        // pending state only after calling closeInventory.
        if (title.equals(MainUI.inventory_name)) {
        	Main.instance().getConfig().set("name", null);
        	Main.instance().getConfig().set("status", null);
        	Main.instance().getConfig().set("way", null);
        	Main.instance().saveConfig();
        }
    }
    @EventHandler
	public void onKill(EntityDeathEvent e) {
		// Animals and Monster are separate entity types and a Player is neither, so at most one of
		// the three blocks applies to a death.
		if(e.getEntity() instanceof Animals) {
    	    Player p = e.getEntity().getKiller();
    	    // Only deaths with a player killer pay out. Other deaths leave getKiller null and
    	    // return here.
    	    if(p == null) return;
    	    // A stored "0" disables the payout. A setting of 25 pays the killer 25 and shows "$25
    	    // has been added to your account!".
    	    if(Main.instance().getConfig().getString("animal").equals("0")) return;
    	    String cash =  Main.instance().getConfig().getString("animal");
    	    Main.instance().eco.depositPlayer(p, Integer.valueOf(cash));
    	    ActionBarAPI.sendActionBar(p, Utils.chat("&e&l$" + cash + " has been added to your account!"));
		}
		if(e.getEntity() instanceof Monster) {
    	    Player p = e.getEntity().getKiller();
    	    if(p == null) return;
    	    if(Main.instance().getConfig().getString("monster").equals("0")) return;
    	    String cash =  Main.instance().getConfig().getString("monster");
    	    Main.instance().eco.depositPlayer(p, Integer.valueOf(cash));
    	    ActionBarAPI.sendActionBar(p, Utils.chat("&e&l$" + cash + " has been added to your account!"));
		}
		// A player kill pays the killer from the "player" setting; the victim's balance is not
		// touched.
		if(e.getEntity() instanceof Player) {
    	    Player p = e.getEntity().getKiller();
    	    if(p == null) return;
    	    if(Main.instance().getConfig().getString("player").equals("0")) return;
    	    String cash =  Main.instance().getConfig().getString("player");
    	    Main.instance().eco.depositPlayer(p, Integer.valueOf(cash));
    	    ActionBarAPI.sendActionBar(p, Utils.chat("&e&l$" + cash + " has been added to your account!"));
		}

	}



}
