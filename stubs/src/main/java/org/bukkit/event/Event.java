// Stand-in for Bukkit's Event: what the stand-in server fires to the listeners; one that a listener cancels does not take place.
package org.bukkit.event;

public class Event {
	public boolean cancelled;

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
