/*
 * Helpers for menu text and items. chat turns &-codes into Minecraft colour codes, and
 * createItemByte builds a named item with coloured lore and puts it into an inventory.
 */
package mc.tillmidnight.simpleeconomymanager.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {
	
	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	public static void createItem(Inventory inv, int materialId, int amount, int invSlot, String displayName, String... loreString) {
		// Passes a data value of 0.
		createItemByte(inv, materialId, 0, amount, invSlot, displayName, loreString);
	}
	
	public static void createItemByte(Inventory inv, int materialId, int byteId, int amount, int invSlot, String displayName, String... loreString) {
		// byteId is narrowed to a short and becomes the item's data value.
		ItemStack item = new ItemStack(materialId, amount, (short) byteId);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(chat(displayName));
		List<String> lore = new ArrayList<String>();
		for (String s : loreString) {
			lore.add(chat(s));
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		// invSlot counts from 1, so an invSlot of 12 fills index 11.
		inv.setItem(invSlot - 1, item);
	}
	
}
