// Stand-in server console: does the host's part so the plug-in can be started and used here.
// It enables the plug-in with the working directory as server folder, registers a stand-in
// economy (balances in memory) as Vault's Economy, and reads lines from standard input.
package server;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ServerConsole {
	/** The stand-in economy's balances, which "money NAME AMOUNT" sets. */
	public static final Map<String, Double> balances = new HashMap<>();

	public static void start(File folder) throws ReflectiveOperationException {
		Bukkit.getServer().getServicesManager().register(Economy.class, name -> balances.getOrDefault(name, 0.0));
		Bukkit.getServer().enable(folder);
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		start(new File("."));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if (words[0].equals("stop")) {
				break;
			}
			try {
				System.out.println(run(words));
			} catch (RuntimeException e) {
				System.out.println("Error: " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
			}
		}
		Bukkit.getServer().disable();
	}

	/** Runs one line and tells what the player of that line has open. */
	static String run(String[] words) {
		Server server = Bukkit.getServer();
		String name = words[0].matches("join|quit|click|stat|money") ? words[1] : words[0];
		switch (words[0]) {
		case "join":
			server.join(name);
			break;
		case "quit":
			server.quit(name);
			break;
		case "click":
			server.click(server.getPlayer(name), Integer.parseInt(words[2]));
			break;
		case "stat":
			server.getPlayer(name).setStatistic(Statistic.valueOf(words[2]), Integer.parseInt(words[3]));
			break;
		case "money":
			balances.put(name, Double.parseDouble(words[2]));
			break;
		default:
			server.dispatch(server.getPlayer(name), Arrays.copyOfRange(words, 1, words.length));
		}
		Player player = server.getPlayer(name);
		Inventory open = player == null ? null : player.getOpenInventory();
		if (open == null) {
			return name + " has no inventory open";
		}
		StringBuilder text = new StringBuilder(name + " has open \"" + open.getName() + "\", " + open.getSize() + " slots:");
		for (int slot = 0; slot < open.getSize(); slot++) {
			ItemStack item = open.getItem(slot);
			if (item != null) {
				text.append("\n  ").append(slot).append(' ').append(item.getType()).append(':').append(item.getDurability())
						.append(' ').append(item.getItemMeta().getDisplayName()).append(' ').append(item.getItemMeta().getLore());
			}
		}
		return ChatColor.stripColor(text.toString());
	}
}
