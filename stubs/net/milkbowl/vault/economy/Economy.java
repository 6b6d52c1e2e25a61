// Stand-in for Vault's Economy API (not served here): only what PlayerProfile calls.
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);
}
