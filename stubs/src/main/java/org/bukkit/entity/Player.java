// Stand-in for Bukkit's Player: a player on the stand-in server; what it is sent and shown goes to the server's console.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender, OfflinePlayer {
	private final String name;
	private final boolean op;
	public InventoryView view;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Any permission follows the op flag alone, unlike Bukkit, where permissions can also be
		// granted one by one.
		return op;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		view = new InventoryView(this, inventory);
		sendMessage("opens " + inventory.title);
		ItemStack[] items = inventory.getContents();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null && !items[slot].getItemMeta().getDisplayName().replaceAll("\u00a7.", "").trim().isEmpty()) {
				sendMessage(slot + ": " + items[slot].getItemMeta().getDisplayName());
			}
		}
	}

	public void closeInventory() {
		InventoryView closed = view;
		view = null;
		if (closed != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
		}
	}
}
