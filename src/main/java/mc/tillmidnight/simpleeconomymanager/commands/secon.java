/*
 * Handles the /secon admin command, the entry point to the economy menu. Players with the admin
 * permission get the menu opened and the pending-input state in the plugin config reset. A single
 * argument also selects an online player, whose name is stored as the account later paid or
 * charged. Console senders and players without the permission only get a message.
 */
package mc.tillmidnight.simpleeconomymanager.commands;

import mc.tillmidnight.simpleeconomymanager.Main;
import mc.tillmidnight.simpleeconomymanager.ui.MainUI;
import mc.tillmidnight.simpleeconomymanager.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class secon implements CommandExecutor {
	
	private Main plugin;
    
    public secon(Main plugin) {
       this.plugin = plugin;
       // Binding happens in the constructor, so creating one instance is all the wiring the
       // command needs.
       plugin.getCommand("secon").setExecutor(this);
    }
    
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("This command is for players only!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if(p.hasPermission("simpleeconomy.admin")) {

			if (args.length == 0) {
				p.openInventory(MainUI.GUI(p));
				// Setting status to "false" and way to "none" means the next chat line is not
				// taken as the answer to an earlier button click.
				Main.instance().getConfig().set("status", "false");
				Main.instance().getConfig().set("way", "none");
				Main.instance().saveConfig();
				return true;
			}

			if (args.length == 1) {
				Player target = Bukkit.getPlayerExact(args[0]);

				if (target == null) {
					p.sendMessage(Utils.chat("&cThis player isnt online or the name is incorrect!"));
					return true;
				}
				p.openInventory(MainUI.GUI(p));
				// The name is stored as typed, after the menu opens. The Add Money and Remove
				// Money buttons require this key to be present before they ask for an amount.
				Main.instance().getConfig().set("name", args[0]);
				Main.instance().getConfig().set("status", "false");
				Main.instance().getConfig().set("way", "none");
				Main.instance().saveConfig();
				return true;
			}
			
			p.sendMessage(Utils.chat("&cToo many arguments! Usage: /secon {player name}"));
			return true;
		}
		
		
		p.sendMessage(Utils.chat("&cYou dont have permissions!"));
		return true;
	}

}
