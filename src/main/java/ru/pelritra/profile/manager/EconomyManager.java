/*
 * Looks up the registered Vault Economy on every call and asks it for the named player's balance.
 */
package ru.pelritra.profile.manager;

import org.bukkit.Bukkit;

import net.milkbowl.vault.economy.Economy;

public class EconomyManager { //баланс игрока из экономики сервера (Vault)

	public static double getBalance(String name) {
		return Bukkit.getServer().getServicesManager().load(Economy.class).getBalance(name);
	}
}
