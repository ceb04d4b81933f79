// Stand-in for Bukkit's static entry point: hands on to the stand-in Server that runs.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayer(name);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static ServicesManager getServicesManager() {
		return server.servicesManager;
	}

	public static Inventory createInventory(Object owner, int size) {
		return createInventory(owner, size, "Chest");
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		// Drops the owner, unlike Bukkit, whose inventory keeps it as its holder.
		return new Inventory(size, title);
	}
}
