// Stand-in for Bukkit's LivingEntity: a creature that can die, and the player that killed it.
package org.bukkit.entity;

public class LivingEntity {
	public Player killer;

	public Player getKiller() {
		return killer;
	}
}
