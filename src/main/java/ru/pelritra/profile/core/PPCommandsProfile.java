/*
 * Builds a 45-slot profile menu for a player and handles clicks in it, keeping each player's
 * chosen border pane color under players.<name>.PColor in a YAML config loaded once from
 * players.yml. The /profile command with no arguments reads that color and opens the main view.
 * The click handler cancels clicks in any inventory titled "Profile: <clicker name>" and
 * dispatches on the clicked item's exact colored display name. Navigation buttons rebuild the
 * main, settings or glass color view, and color panes write a new PColor. All three views share
 * one title, so the single title check covers them all.
 */
package ru.pelritra.profile.core;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import ru.pelritra.profile.Main;
import ru.pelritra.profile.manager.EconomyManager;

public class PPCommandsProfile implements CommandExecutor, Listener { //public boolean onCommand, GUI.
	

	/**
	 * Runs once when this class is first loaded, which happens when Main.onEnable constructs it,
	 * so the plugin instance already exists by then.
	 */
	private static Main plugin = Main.getPlugin(Main.class);

	/**
	 * Static, so the two PPCommandsProfile objects Main creates (one as listener, one as command
	 * executor) read and write the same config object.
	 */
	public static File playersFile = new File(plugin.getDataFolder() + File.separator + "players.yml");
	public static FileConfiguration playersCFG = YamlConfiguration.loadConfiguration(playersFile);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) { // только игрок может открыть профиль
			sender.sendMessage(ChatColor.RED + "Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		// Any argument makes the method return false, which makes Bukkit print the command's
		// usage; only the bare command opens the menu. The cast unboxes an Integer, so the
		// player's PColor entry must exist and be an integer.
		if (args.length == 0) {
			ProfileGUI(player.getName(), (int) playersCFG.get("players." + player.getName() + ".PColor"));
			return true;
		}

		return false;
	}

	/**
	 * Static so that both the command and the click handler can open it; name must belong to an
	 * online player, because the result of Bukkit.getPlayer is used without a check.
	 */
	public static void ProfileGUI(String name, int color) { //основной GUI
		Player player = Bukkit.getPlayer(name); //Target точнее Player
		ArrayList<String> PlayerStatsList = new ArrayList<String>(); //дополнительный лист
		ArrayList<String> EconomyStatsList = new ArrayList<String>();
		ArrayList<String> PVPStatsList = new ArrayList<String>();
		// This title is what GUIEvent compares against to recognise the menu, so it must stay
		// identical here, in both settings builders and in the check in GUIEvent.
		Inventory ProfileManagerGUI = plugin.getServer().createInventory(null, 45, //Инвентарь плагина! Профиль.
				ChatColor.DARK_BLUE + "Profile: " + ChatColor.BLACK + name); //вывод имени (цвета)
		@SuppressWarnings("deprecation")
		ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (byte) color); //стекло заданного цвета
		ItemMeta emptyMeta = empty.getItemMeta();
		// Border panes get a name that matches none of the button names, so clicking them reaches
		// no branch in GUIEvent and is only cancelled.
		emptyMeta.setDisplayName("'");
		empty.setItemMeta(emptyMeta);
		ItemStack closeInventory = new ItemStack(Material.BARRIER, 1);//Предмет ( закрыть профиль )
		ItemMeta closeInventoryMeta = closeInventory.getItemMeta();
		closeInventoryMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.DARK_RED + "Close Profile");
		closeInventory.setItemMeta(closeInventoryMeta);
		ItemStack setting = new ItemStack(Material.BOOK, 1); //Предмет ( настройки профиля )
		ItemMeta settingMeta = setting.getItemMeta();
		settingMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.AQUA + "Setting Profile");
		setting.setItemMeta(settingMeta);
		ItemStack reload = new ItemStack(Material.DOUBLE_PLANT, 1);
		ItemMeta reloadInventoryMeta = reload.getItemMeta();
		reloadInventoryMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.YELLOW + "Reload Menu");
		reload.setItemMeta(reloadInventoryMeta);

		// Values are read raw from the config; a missing key is concatenated as the text "null".
		PlayerStatsList.add(ChatColor.RESET + "" + ChatColor.YELLOW + "Data of registration: "
				+ playersCFG.get("players." + player.getName() + ".regtime")); //дата регистрации
		PlayerStatsList.add(ChatColor.RESET + "" + ChatColor.YELLOW + "Playtime: " //наигранное время 
				+ playersCFG.get("players." + player.getName() + ".playtime") + " seconds");
		// Data value 3 selects the player head variant, which setOwner then skins with this
		// player.
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta headMeta = (SkullMeta) head.getItemMeta();
		headMeta.setOwner(player.getName());
		headMeta.setDisplayName(ChatColor.GRAY + name);
		headMeta.setLore(PlayerStatsList);
		head.setItemMeta(headMeta);
		// The balance is looked up by the name passed in, not by the Player object.
		EconomyStatsList.add(ChatColor.RESET + "" + ChatColor.YELLOW + "Your balance: "
				+ EconomyManager.getBalance(name) + ChatColor.GREEN + "$"); //Вывод с помощью методов в класс
		ItemStack ecoStats = new ItemStack(Material.GOLD_INGOT, 1);
		ItemMeta ecoStatsMeta = ecoStats.getItemMeta();
		ecoStatsMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.GREEN + "Economy Statistics: ");
		ecoStatsMeta.setLore(EconomyStatsList);
		ecoStats.setItemMeta(ecoStatsMeta);
		// Statistics come from the live Player at build time, so the "Reload Menu" button rebuilds
		// the view to show current values.
		PVPStatsList.add(ChatColor.RESET + "" + ChatColor.YELLOW + "Kills: "
				+ player.getStatistic(Statistic.PLAYER_KILLS));
		PVPStatsList.add(ChatColor.RESET + "" + ChatColor.YELLOW + "Mob kills: "
				+ player.getStatistic(Statistic.MOB_KILLS));
		PVPStatsList.add(ChatColor.RESET + "" + ChatColor.YELLOW + "All damage : "
				+ player.getStatistic(Statistic.DAMAGE_DEALT));
		PVPStatsList.add(ChatColor.RESET + "" + ChatColor.YELLOW + "Death: "
				+ player.getStatistic(Statistic.DEATHS));
		ItemStack pvpStats = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemMeta pvpStatsMeta = pvpStats.getItemMeta();
		pvpStatsMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.DARK_RED + "PvP " + ChatColor.DARK_AQUA + "Staticstic: ");
		pvpStatsMeta.setLore(PVPStatsList);
		pvpStats.setItemMeta(pvpStatsMeta);

		// Slots 0-8 and 36-44 are the top and bottom rows of the 5x9 grid.
		for (int j = 0; j < 9; j++) {
			ProfileManagerGUI.setItem(j, empty);
		}
		for (int j = 36; j < 45; j++) {
			ProfileManagerGUI.setItem(j, empty);
		}

		// Buttons are placed after the border loops, so slots 36, 40 and 44 overwrite border
		// panes; reversing the order would hide them.
		ProfileManagerGUI.setItem(20, head);
		ProfileManagerGUI.setItem(22, ecoStats);
		ProfileManagerGUI.setItem(24, pvpStats);
		ProfileManagerGUI.setItem(36, closeInventory);
		ProfileManagerGUI.setItem(40, reload);
		ProfileManagerGUI.setItem(44, setting);
		player.openInventory(ProfileManagerGUI);
	}

	@EventHandler //Даем понять, что этот метод гандлер
	public void GUIEvent(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked(); //кто кликнул
		Inventory open = event.getClickedInventory(); //инвентарь, по которому кликнули
		ItemStack item = event.getCurrentItem(); 
		// Evaluated on every click in any inventory, before the null check below, so the unboxing
		// requires an integer PColor for every player who clicks.
		int colors = (Integer)playersCFG.get("players." + player.getName() + ".PColor");
		if (open == null) {
			return;
		} else if (open.getName().equals(ChatColor.DARK_BLUE + "Profile: " + ChatColor.BLACK + player.getName())) {
			// Cancelled for every click in the menu, so no item can be taken out or moved in.
			event.setCancelled(true);
			// A null current item means an empty slot was clicked; nothing further happens.
			if (item == null) {
			} else if (item.hasItemMeta()) {
				if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.DARK_RED + "Close Profile")) {
					player.closeInventory();
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.YELLOW + "Reload Menu")) {
					ProfileGUI(player.getName(), colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.AQUA + "Setting Profile")) {
					// Re-reads PColor from the config, which at this point holds the same value as
					// colors.
					ProfileSettingGUI(player.getName(), (Integer)playersCFG.get("players." + player.getName() + ".PColor"));
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.GREEN + "<-- Back")) {
					ProfileGUI(player.getName(), colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.GREEN + "Glass Color")) {
					ProfileSettingGlassGUI(player.getName(), (Integer)playersCFG.get("players." + player.getName() + ".PColor"));
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.GOLD + "Orange")) {
					// Each stored number equals the data value of the pane with that label, e.g.
					// clicking "Orange" (data 1) stores 1, and the next main or settings view uses
					// 1 for its border. The menu is not reopened here, so the new border shows
					// only after Back or a new /profile.
					colors = 1;
					playersCFG.set("players." + player.getName() + ".PColor", colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.DARK_PURPLE + "Magenta")) {
					colors = 2;
					playersCFG.set("players." + player.getName() + ".PColor", colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.BLUE + "Light Blue")) {
					colors = 3;
					playersCFG.set("players." + player.getName() + ".PColor", colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.YELLOW + "Yellow")) {
					colors = 4;
					playersCFG.set("players." + player.getName() + ".PColor", colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.GREEN + "Lime")) {
					colors = 5;
					playersCFG.set("players." + player.getName() + ".PColor", colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.RED + "Pick")) {
					colors = 6;
					playersCFG.set("players." + player.getName() + ".PColor", colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.LIGHT_PURPLE + "Purple")) {
					colors = 10;
					playersCFG.set("players." + player.getName() + ".PColor", colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.DARK_BLUE + "Blue")) {
					colors = 11;
					playersCFG.set("players." + player.getName() + ".PColor", colors);
				} else if (item.getItemMeta().getDisplayName().equals(ChatColor.RESET + "" + ChatColor.DARK_RED + "Red")) {
					colors = 14;
					playersCFG.set("players." + player.getName() + ".PColor", colors);
				}
			}
		}

	}

	@SuppressWarnings("deprecation")
	private void ProfileSettingGUI(String name, int MColor) {
		Player player = Bukkit.getPlayer(name); //Target точнее Player/
		Inventory ProfileManagerGUI = plugin.getServer().createInventory(null, 45, //Инвентарь плагина!
				ChatColor.DARK_BLUE + "Profile: " + ChatColor.BLACK + name); //вывод имени (цвета)
		ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (byte) MColor); //стекло заданного цвета
		ItemMeta emptyMeta = empty.getItemMeta();
		emptyMeta.setDisplayName("'");
		empty.setItemMeta(emptyMeta);
		ItemStack backInventory = new ItemStack(Material.BARRIER, 1);
		ItemMeta backInventoryMeta = backInventory.getItemMeta();
		backInventoryMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.GREEN + "<-- Back");
		backInventory.setItemMeta(backInventoryMeta);
		ItemStack setting = new ItemStack(Material.BOOK, 1); //Предмет ( настройки профиля )
		ItemMeta settingMeta = setting.getItemMeta();
		settingMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.AQUA + "Setting Profile");
		setting.setItemMeta(settingMeta);
		ItemStack reload = new ItemStack(Material.DOUBLE_PLANT, 1);
		ItemMeta reloadInventoryMeta = reload.getItemMeta();
		reloadInventoryMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.YELLOW + "Reload Menu");
		reload.setItemMeta(reloadInventoryMeta);

		// A data 0 pane named "Glass Color", which GUIEvent matches to open the color picker.
		ItemStack ColorGlassS = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 0);
		ItemMeta ColorGlassSMeta = ColorGlassS.getItemMeta();
		ColorGlassSMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.GREEN + "Glass Color");
		ColorGlassS.setItemMeta(ColorGlassSMeta);

		for (int j = 0; j < 9; j++) {
			ProfileManagerGUI.setItem(j, empty);
		}
		for (int j = 36; j < 45; j++) {
			ProfileManagerGUI.setItem(j, empty);
		}

		// Slot 40 overwrites a bottom border pane, which works because the border loops run first.
		ProfileManagerGUI.setItem(19, ColorGlassS);
		ProfileManagerGUI.setItem(40, backInventory);
		player.openInventory(ProfileManagerGUI);
	}

	@SuppressWarnings("deprecation")
	private void ProfileSettingGlassGUI(String name, int MColor) {
		Player player = Bukkit.getPlayer(name); //Target точнее Player
		Inventory ProfileManagerGUI = plugin.getServer().createInventory(null, 45, //Инвентарь плагина!
				ChatColor.DARK_BLUE + "Profile: " + ChatColor.BLACK + name); //вывод имени (цвета)
		ItemStack backInventory = new ItemStack(Material.BARRIER, 1);
		ItemMeta backInventoryMeta = backInventory.getItemMeta();
		backInventoryMeta.setDisplayName(ChatColor.RESET + "" + ChatColor.GREEN + "<-- Back");
		backInventory.setItemMeta(backInventoryMeta);
		ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 13); //рамка
		ItemMeta emptyMeta = empty.getItemMeta();
		emptyMeta.setDisplayName("'");
		empty.setItemMeta(emptyMeta);
		ItemStack empty1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1); //Orange 
		// Each label here must equal the string tested in GUIEvent, or clicking that pane changes
		// nothing.
		ItemMeta empty1Meta = empty.getItemMeta();
		empty1Meta.setDisplayName(ChatColor.RESET + "" + ChatColor.GOLD + "Orange");
		empty1.setItemMeta(empty1Meta);
		ItemStack empty2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 2); //Magenta 
		ItemMeta empty2Meta = empty.getItemMeta();
		empty2Meta.setDisplayName(ChatColor.RESET + "" + ChatColor.DARK_PURPLE + "Magenta");
		empty2.setItemMeta(empty2Meta);
		ItemStack empty3 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3); //Light Blue 
		ItemMeta empty3Meta = empty.getItemMeta();
		empty3Meta.setDisplayName(ChatColor.RESET + "" + ChatColor.BLUE + "Light Blue");
		empty3.setItemMeta(empty3Meta);
		ItemStack empty4 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4); //Yellow 
		ItemMeta empty4Meta = empty.getItemMeta();
		empty4Meta.setDisplayName(ChatColor.RESET + "" + ChatColor.YELLOW + "Yellow");
		empty4.setItemMeta(empty4Meta);
		ItemStack empty5 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5); //Lime 
		ItemMeta empty5Meta = empty.getItemMeta();
		empty5Meta.setDisplayName(ChatColor.RESET + "" + ChatColor.GREEN + "Lime");
		empty5.setItemMeta(empty5Meta);
		ItemStack empty6 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 6); //Pick 
		ItemMeta empty6Meta = empty.getItemMeta();
		empty6Meta.setDisplayName(ChatColor.RESET + "" + ChatColor.RED + "Pick");
		empty6.setItemMeta(empty6Meta);
		ItemStack empty10 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 10); //Purple 
		ItemMeta empty10Meta = empty.getItemMeta();
		empty10Meta.setDisplayName(ChatColor.RESET + "" + ChatColor.LIGHT_PURPLE + "Purple");
		empty10.setItemMeta(empty10Meta);
		ItemStack empty11 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11); //Blue 
		ItemMeta empty11Meta = empty.getItemMeta();
		empty11Meta.setDisplayName(ChatColor.RESET + "" + ChatColor.DARK_BLUE + "Blue");
		empty11.setItemMeta(empty11Meta);
		ItemStack empty14 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14); //Red 
		ItemMeta empty14Meta = empty.getItemMeta();
		empty14Meta.setDisplayName(ChatColor.RESET + "" + ChatColor.DARK_RED + "Red");
		empty14.setItemMeta(empty14Meta);

		for (int j = 0; j < 9; j++) {
			ProfileManagerGUI.setItem(j, empty);
		}
		for (int j = 36; j < 45; j++) {
			ProfileManagerGUI.setItem(j, empty);
		}
		// Nine choices in a 3x3 block at columns 3-5 of rows 1-3 (slots 12-14, 21-23, 30-32), none
		// of which overlap the border rows.
		ProfileManagerGUI.setItem(12, empty1);
		ProfileManagerGUI.setItem(13, empty2);
		ProfileManagerGUI.setItem(14, empty3);
		ProfileManagerGUI.setItem(21, empty4);
		ProfileManagerGUI.setItem(22, empty5);
		ProfileManagerGUI.setItem(23, empty6);
		ProfileManagerGUI.setItem(30, empty10);
		ProfileManagerGUI.setItem(31, empty11);
		ProfileManagerGUI.setItem(32, empty14);
		// Placed after the border loops so it replaces the border pane in slot 40.
		ProfileManagerGUI.setItem(40, backInventory);

		player.openInventory(ProfileManagerGUI);
	}
}
