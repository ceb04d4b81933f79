// Stand-in for Bukkit's Inventory: a titled row of slots holding items.
package org.bukkit.inventory;

public class Inventory {
	public final String title;
	private ItemStack[] contents;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		contents = items.clone();
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}
}
