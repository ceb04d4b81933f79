// Stand-in for Bukkit's InventoryView: the inventory a player has open.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
	public final Player player;
	public final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public String getTitle() {
		return top.title;
	}
}
