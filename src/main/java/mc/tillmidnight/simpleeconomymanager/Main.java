/*
 * Enables the plug-in. It stores itself for static access through instance() and takes the economy
 * registered with the server's services. It then builds the menu, the command and the listeners.
 */
package mc.tillmidnight.simpleeconomymanager;

import mc.tillmidnight.simpleeconomymanager.commands.secon;
import mc.tillmidnight.simpleeconomymanager.listeners.Listeners;
import mc.tillmidnight.simpleeconomymanager.ui.MainUI;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main instance;
	public Economy eco;
	
	public static Main instance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		eco = Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
		MainUI.initialize();
		new secon(this);
		new Listeners(this);
	}
	
}
