// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	/**
	 * Created here, whereas in Bukkit the running server sets it.
	 */
	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
