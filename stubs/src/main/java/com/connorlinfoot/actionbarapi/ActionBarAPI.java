// Stand-in for the ActionBarAPI plug-in: shows a player's action bar on the stand-in server's console.
package com.connorlinfoot.actionbarapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ActionBarAPI {
	public static void sendActionBar(Player player, String message) {
		Bukkit.getServer().print(player.getName() + " (action bar)", message);
	}
}
