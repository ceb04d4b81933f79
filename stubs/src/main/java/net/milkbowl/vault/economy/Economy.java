// Stand-in for Vault's Economy, with a small economy of its own in the place of the economy plug-in behind Vault: a balance a player name.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName.toLowerCase(), 0.0);
	}

	/**
	 * Returns void here; Vault returns an EconomyResponse.
	 */
	public void depositPlayer(String playerName, double amount) {
		balances.put(playerName.toLowerCase(), getBalance(playerName) + amount);
	}

	public void depositPlayer(OfflinePlayer player, double amount) {
		depositPlayer(player.getName(), amount);
	}

	public void withdrawPlayer(String playerName, double amount) {
		depositPlayer(playerName, -amount);
	}
}
