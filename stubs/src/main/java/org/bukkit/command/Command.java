// Stand-in for Bukkit's Command: a command that a plug-in handles.
package org.bukkit.command;

public class Command {
}
