// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	private final List<String> messages = new ArrayList<>();
	private Inventory openInventory;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic, 0);
	}

	public void setStatistic(Statistic statistic, int value) {
		statistics.put(statistic, value);
	}

	public Inventory getOpenInventory() {
		// Null when nothing is open, whereas Bukkit always returns a view.
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
	}

	/** What was sent to this player, oldest first. */
	public List<String> getMessages() {
		return messages;
	}
}
