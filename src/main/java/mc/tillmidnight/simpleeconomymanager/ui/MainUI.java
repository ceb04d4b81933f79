/*
 * Builds and handles the 54-slot admin menu. initialize() must run first to set the title and
 * create a shared, untitled template inventory. GUI() refills that template on each call and
 * copies its contents into a fresh inventory carrying the title, which is how the listeners
 * recognise the menu. clicked() maps a button's display name to an action. Most buttons close the
 * menu and write "status", "way" and "name" into the plugin config so the next chat line is read
 * as input. Add and Remove Money refuse when no player is selected.
 */
package mc.tillmidnight.simpleeconomymanager.ui;

import mc.tillmidnight.simpleeconomymanager.Main;
import mc.tillmidnight.simpleeconomymanager.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MainUI {
    /**
     * Template shared by every call to GUI(). It is never shown itself, only copied.
     */
    public static Inventory inv;
    /**
     * Colour-translated title. The click and close listeners compare view titles against it, so
     * changing it changes which inventories count as the menu.
     */
    public static String inventory_name;
    /**
     * Bukkit requires a multiple of nine. 54 gives six rows, matching the 54 positions filled in
     * GUI().
     */
    public static int inv_size = 54;
    
    public static void initialize() {
        inventory_name = Utils.chat("&e&lSimpleEconomy");
        inv = Bukkit.createInventory(null, inv_size);
    }
    
    public static Inventory GUI(Player p) {
        // Each call makes a new titled inventory, so every viewer gets their own copy while the
        // template is reused.
        Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);

        				// Positions run from 1 to 54 in groups of nine, one group per row. Most
        				// positions get a filler named "&0", and only the named items act as
        				// buttons.
        				Utils.createItemByte(inv, 160, 15, 1, 1, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 2, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 3, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 4, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 5, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 6, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 7, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 8, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 9, "&0");

        				Utils.createItemByte(inv, 160, 15, 1, 10, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 11, "&0");
        				// Row two holds the three player-money buttons. clicked() matches them by
        				// these display names, so renaming one here needs the same change there.
        				Utils.createItem(inv, 266, 1, 12, "&aAdd Money","&7Click here to add money","&7to the player.");
        				Utils.createItemByte(inv, 160, 15, 1, 13, "&0");
        				Utils.createItem(inv, 314, 1, 14, "&bSet Player","&7Click here to set player","&7to add or remove money.");
        				Utils.createItemByte(inv, 160, 15, 1, 15, "&0");
        				Utils.createItem(inv, 371, 1, 16, "&cRemove Money","&7Click here to remove money","&7to the player.");
        				Utils.createItemByte(inv, 160, 15, 1, 17, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 18, "&0");

        				Utils.createItemByte(inv, 160, 15, 1, 19, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 20, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 21, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 22, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 23, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 24, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 25, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 26, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 27, "&0");

        				Utils.createItemByte(inv, 160, 15, 1, 28, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 29, "&0");
        				// Row four holds the three kill-reward buttons. Their names are matched in
        				// clicked() like the money buttons.
        				Utils.createItemByte(inv, 383, 54, 1, 30, "&dSet Monster Drop","&7Click here to set money","&7for killing a monster.");
        				Utils.createItemByte(inv, 160, 15, 1, 31, "&0");
        				Utils.createItemByte(inv, 383, 90, 1, 32, "&dSet Animal Drop","&7Click here to set money","&7for killing an animal.");
        				Utils.createItemByte(inv, 160, 15, 1, 33, "&0");
        				Utils.createItemByte(inv, 397, 3, 1, 34, "&dSet Player Drop","&7Click here to set money","&7for killing a player.");
        				Utils.createItemByte(inv, 160, 15, 1, 35, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 36, "&0");
        				
        				Utils.createItemByte(inv, 160, 15, 1, 37, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 38, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 39, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 40, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 41, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 42, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 43, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 44, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 45, "&0");
        				
        				Utils.createItemByte(inv, 160, 15, 1, 46, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 47, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 48, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 49, "&0");
        				// The Close button is matched by the name "&cClose", not by its position.
        				Utils.createItemByte(inv, 160, 14, 1, 50, "&cClose","&7Click here to close.");
     			
        				
        				Utils.createItemByte(inv, 160, 15, 1, 51, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 52, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 53, "&0");
        				Utils.createItemByte(inv, 160, 15, 1, 54, "&0");
       
        // Copying the contents, rather than returning the template, keeps the shown menu titled
        // while the untitled template stays reusable.
        toReturn.setContents(inv.getContents());
        return toReturn;
    }
   
    public static void clicked(final Player p, final int slot, final ItemStack clicked, final Inventory inv) {
        // Names are compared case-insensitively after colour translation. Fillers named "&0" match
        // no branch, so clicking them does nothing.
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cClose"))) {
            // closeInventory fires the close listener, which clears name, status and way. This
            // branch then clears name and status again.
            p.closeInventory();
        	Main.instance().getConfig().set("name", null);
        	Main.instance().getConfig().set("status", null);
        	Main.instance().saveConfig();
        }
        
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&aAdd Money"))) {
        	// Add Money needs a selected player, set either by /secon with a name or by Set
        	// Player. Without one, the admin is told how to pick a player and nothing is armed.
        	if(Main.instance().getConfig().getString("name") == null) {
        		 p.closeInventory();
        	     p.sendMessage(Utils.chat("&cYou need to type in a player by using /secon {PlayerName} or by clicking in the gui Set Player!"));
    
    	        	Main.instance().getConfig().set("name", null);
    	        	Main.instance().getConfig().set("status", null);
    	        	Main.instance().saveConfig();
        		return;
        	}
        	
        	// The name is read before closing because the close listener wipes it. Writing it back
        	// afterwards restores it, and status "true" with way "add" arms the chat listener for
        	// an amount.
        	String nameplayer = Main.instance().getConfig().getString("name");       	
       	 	p.closeInventory();
            p.sendMessage(Utils.chat("&aSend in the chat the amount of money to add:"));

        	Main.instance().getConfig().set("name", nameplayer);
        	Main.instance().getConfig().set("status", "true");
        	Main.instance().getConfig().set("way", "add");
        	Main.instance().saveConfig();
        }
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cRemove Money"))) {
        	if(Main.instance().getConfig().getString("name") == null) {
       		 p.closeInventory();
       	     p.sendMessage(Utils.chat("&cYou need to type in a player by using /secon {PlayerName} or by clicking in the gui Set Player!"));
   
   	        	Main.instance().getConfig().set("name", null);
   	        	Main.instance().getConfig().set("status", null);
   	        	Main.instance().saveConfig();
       		return;
       	}
       	
       	// Same capture, close and restore sequence as Add Money, but arming way "remove".
       	String nameplayer = Main.instance().getConfig().getString("name");       	
      	 	p.closeInventory();
           p.sendMessage(Utils.chat("&aSend in the chat the amount of money to remove:"));

       	Main.instance().getConfig().set("name", nameplayer);
       	Main.instance().getConfig().set("status", "true");
       	Main.instance().getConfig().set("way", "remove");
       	Main.instance().saveConfig();
       }
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&dSet Monster Drop"))) {
          
        	// Kill-reward buttons need no selected player. The name is still carried across the
        	// close, so an earlier selection survives.
        	String nameplayer = Main.instance().getConfig().getString("name");  
  	 	    p.closeInventory();
           p.sendMessage(Utils.chat("&aSend in the chat the amount of money to set when killing a monster:"));

       	Main.instance().getConfig().set("name", nameplayer);
       	Main.instance().getConfig().set("status", "true");
       	Main.instance().getConfig().set("way", "monster");
       	Main.instance().saveConfig();
       }
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&dSet Animal Drop"))) {
        	 String nameplayer = Main.instance().getConfig().getString("name");    
 	 	    p.closeInventory();
          p.sendMessage(Utils.chat("&aSend in the chat the amount of money to set when killing an animal:"));

      	Main.instance().getConfig().set("name", nameplayer);
      	Main.instance().getConfig().set("status", "true");
      	Main.instance().getConfig().set("way", "animal");
      	Main.instance().saveConfig();
      }
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&dSet Player Drop"))) {
        	 String nameplayer = Main.instance().getConfig().getString("name");    
	 	    p.closeInventory();
         p.sendMessage(Utils.chat("&aSend in the chat the amount of money to set when killing a player:"));

     	Main.instance().getConfig().set("name", nameplayer);
     	Main.instance().getConfig().set("status", "true");
     	Main.instance().getConfig().set("way", "player");
     	Main.instance().saveConfig();
     }
        
        // No name is saved here, so after the close listener runs, name stays null until the chat
        // listener stores the typed name. Way "name" makes that listener treat the next line as a
        // player name instead of a number.
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&bSet Player"))) {
        	p.closeInventory();
        	p.sendMessage(Utils.chat("&aSend in the chat the player name you want to select:"));
        	Main.instance().getConfig().set("status", "true");
        	Main.instance().getConfig().set("way", "name");
        	Main.instance().saveConfig();
        }

    }

 
}
