// Stand-in for Bukkit's PluginCommand: a command from plugin.yml and the executor it is handed to.
package org.bukkit.command;

public class PluginCommand extends Command {
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
