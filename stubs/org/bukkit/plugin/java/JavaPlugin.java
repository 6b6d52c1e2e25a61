// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File dataFolder;

	/** The host's part: called by the stand-in server before onEnable, with the commands plugin.yml declares. */
	public void setup(File dataFolder, Map<String, Map<String, Object>> declared) {
		loaded.put(getClass(), this);
		this.dataFolder = dataFolder;
		declared.forEach((name, command) -> commands.put(name, new PluginCommand(name, (String) command.get("usage"))));
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		// Gives null if the plugin is not loaded, whereas Bukkit throws instead.
		return type.cast(loaded.get(type));
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
