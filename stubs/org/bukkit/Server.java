// Stand-in for the Bukkit server (not served here): what PlayerProfile calls, and the host's part
// (loading the plug-in from plugin.yml, joins, quits, typed commands, clicks) for the console and tests.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private JavaPlugin plugin;

	/**
	 * Gives a new printing sender on every call, whereas Bukkit keeps one console sender.
	 */
	public CommandSender getConsoleSender() {
		return message -> System.out.println(ChatColor.stripColor(message));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Player getPlayer(String name) {
		// Takes the exact name only, whereas Bukkit also accepts a case-insensitive name prefix.
		return players.get(name);
	}

	/**
	 * The holder is dropped, whereas Bukkit's inventory keeps it for getHolder.
	 */
	public Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(title, size);
	}

	/** Loads the main class that plugin.yml names, with its data folder under folder/plugins, and enables it. */
	@SuppressWarnings("unchecked")
	public void enable(File folder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		File plugins = new File(folder, "plugins"); // a server's plug-ins folder, where the jars lie
		plugins.mkdirs();
		plugin.setup(new File(plugins, (String) description.get("name")),
				(Map<String, Map<String, Object>>) description.get("commands"));
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	public Player join(String name) {
		Player player = new Player(name);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String name) {
		pluginManager.callEvent(new PlayerQuitEvent(players.get(name)));
		players.remove(name);
	}

	/** The player types a command line: words[0] is "/name", the rest its arguments. */
	public void dispatch(Player player, String... words) {
		String label = words[0].substring(1);
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			player.sendMessage("Unknown command.");
		} else {
			command.execute(player, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** The player clicks a slot of the inventory it has open. */
	public InventoryClickEvent click(Player player, int slot) {
		// Fires even with nothing open, with a null inventory and item, whereas Bukkit's click
		// events always come with an open view.
		Inventory open = player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(player, open, open == null ? null : open.getItem(slot));
		pluginManager.callEvent(event);
		return event;
	}
}
