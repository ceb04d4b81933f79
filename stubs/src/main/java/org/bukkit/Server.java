// Stand-in for the Minecraft server: enables the plug-in from its plugin.yml and takes a player's actions a line at a time on its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Animals;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<String> log = new ArrayList<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final PluginManager pluginManager = new PluginManager();
	public final ServicesManager servicesManager = new ServicesManager();
	public final Economy economy = new Economy();
	private final CommandSender console = message -> print("console", message);

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		servicesManager.providers.put(Economy.class, economy);
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				server.print("console", "Cannot do \"" + line + "\": " + e);
			}
		}
	}

	public void print(String to, String message) {
		String line = to + ": " + message;
		log.add(line);
		System.out.println(line);
	}

	/**
	 * Matches the whole name ignoring case, unlike Bukkit, whose getPlayer also accepts the start
	 * of a name and returns the closest match.
	 */
	public Player getPlayer(String name) {
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public void run(String line) {
		String[] words = line.trim().split(" +", 2);
		String rest = words.length > 1 ? words[1] : "";
		String[] action = rest.split(" +", 2);
		String argument = action.length > 1 ? action[1] : "";
		Player player = players.get(words[0]);
		if (words[0].startsWith("/")) {
			command(console, line.trim());
		} else if (words[0].equals("join")) {
			players.put(action[0], new Player(action[0], argument.equals("op")));
		} else if (words[0].equals("balance")) {
			print("console", rest + "'s balance: " + economy.getBalance(rest));
		} else if (rest.startsWith("/")) {
			command(player, rest);
		} else if (action[0].equals("chat")) {
			chat(player, argument);
		} else if (action[0].equals("click")) {
			click(player, Integer.parseInt(argument));
		} else if (action[0].equals("close")) {
			player.closeInventory();
		} else if (action[0].equals("quit")) {
			player.closeInventory();
			players.remove(words[0]);
		} else if (action[0].equals("kills")) {
			LivingEntity victim = argument.equals("animal") ? new Animals() : argument.equals("monster") ? new Monster() : players.get(argument);
			victim.killer = player;
			pluginManager.callEvent(new EntityDeathEvent(victim));
		} else {
			print("console", "Unknown line: " + line);
		}
	}

	private void command(CommandSender sender, String text) {
		String[] words = text.substring(1).split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			// The executor's boolean result is ignored here, unlike Bukkit, which sends the
			// command's usage from plugin.yml when the executor returns false.
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void chat(Player player, String message) {
		PlayerChatEvent event = new PlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		if (!event.cancelled) {
			for (Player to : players.values()) {
				to.sendMessage("<" + player.getName() + "> " + message);
			}
		}
	}

	private void click(Player player, int slot) {
		InventoryView view = player.view;
		if (view == null) {
			print("console", player.getName() + " has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(view, slot);
		pluginManager.callEvent(event);
		if (!event.cancelled) {
			view.top.setItem(slot, null);
		}
	}
}
