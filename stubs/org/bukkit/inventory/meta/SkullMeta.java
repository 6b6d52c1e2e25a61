// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
