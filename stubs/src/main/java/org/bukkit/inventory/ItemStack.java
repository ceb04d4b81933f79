// Stand-in for Bukkit's ItemStack: an item with its name and lore; its numeric id, amount and data value are not kept.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int type, int amount, short damage) {
	}

	/**
	 * Same object each time, not a copy as in Bukkit.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
