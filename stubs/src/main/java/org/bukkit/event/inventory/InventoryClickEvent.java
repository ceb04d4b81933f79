// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of the inventory it has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final InventoryView view;
	private final int slot;

	public InventoryClickEvent(InventoryView view, int slot) {
		this.view = view;
		this.slot = slot;
	}

	public InventoryView getView() {
		return view;
	}

	public Inventory getInventory() {
		return view.top;
	}

	public ItemStack getCurrentItem() {
		return view.top.getContents()[slot];
	}

	public int getSlot() {
		return slot;
	}

	public Player getWhoClicked() {
		return view.player;
	}
}
