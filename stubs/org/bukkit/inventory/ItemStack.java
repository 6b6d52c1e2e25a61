// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		// The amount is dropped, whereas Bukkit's ItemStack keeps it.
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	/** The data value: a pane's colour, the skull's variant. */
	public short getDurability() {
		return durability;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** A copy: changes show only once it is set back. */
	public ItemMeta getItemMeta() {
		return meta != null ? meta.clone() : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		// Null throws here, whereas Bukkit's setItemMeta(null) clears the meta.
		this.meta = meta.clone();
		return true;
	}
}
