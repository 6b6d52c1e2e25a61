/*
 * Runs the plug-in through ServerConsole.start and the one Bukkit server, then plays joins, quits,
 * typed commands and slot clicks. Each test checks the inventory the player has open and
 * players.yml on disk. The server, its listeners and PPCommandsProfile.playersCFG are shared by
 * all tests, so each test joins its own player name to keep the entries apart. start must run
 * first: it removes the old file and enables the plug-in, which creates the file again.
 */
package ru.pelritra.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.pelritra.profile.core.PPCommandsProfile;
import server.ServerConsole;

/** One stand-in server with the plug-in for the whole run, a new player in each test. */
class PlayerProfileTest {
	/**
	 * Has to be where Server.enable puts the data folder: the folder given to start, then plugins,
	 * then the plug-in's name.
	 */
	private static final File playersFile = new File("target/server/plugins/PlayerProfile/players.yml");
	private static final Server server = Bukkit.getServer();

	@BeforeAll
	static void start() throws Exception {
		// Removed before starting so that startCreatesPlayersFileAndServesProfile sees a file
		// written by this start, not one left by an earlier run.
		Files.deleteIfExists(playersFile.toPath());
		ServerConsole.start(new File("target/server"));
	}

	/**
	 * Loads the file afresh on every call, so it sees only what save() wrote and not changes that
	 * are still only in playersCFG.
	 */
	private static Object saved(String path) {
		return YamlConfiguration.loadConfiguration(playersFile).get(path);
	}

	/**
	 * A meta without lore adds the text null, which gives expectations such as "Close Profile
	 * null".
	 */
	private static String text(Inventory inventory, int slot) { // display name and lore, without colour codes
		return ChatColor.stripColor(inventory.getItem(slot).getItemMeta().getDisplayName() + " "
				+ inventory.getItem(slot).getItemMeta().getLore());
	}

	@Test
	void startCreatesPlayersFileAndServesProfile() {
		assertTrue(playersFile.isFile());
		assertTrue(Main.getPlugin(Main.class).getCommand("profile").getExecutor() instanceof PPCommandsProfile);
	}

	@Test
	void firstJoinRegistersAndLaterJoinKeepsValues() {
		server.join("Newcomer");
		// Matches the dd.MM.yyyy HH:mm pattern that the join handler formats.
		assertTrue(((String) saved("players.Newcomer.regtime")).matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
		// The 0 comes back from YAML as an Integer, so it equals the int literal.
		assertEquals(0, saved("players.Newcomer.playtime"));
		assertEquals(0, saved("players.Newcomer.PColor"));
		// This change is made in memory only. The quit saves it, and the second join must leave it
		// alone because the entry now exists.
		PPCommandsProfile.playersCFG.set("players.Newcomer.regtime", "01.01.2020 12:00");
		server.quit("Newcomer");
		server.join("Newcomer");
		assertEquals("01.01.2020 12:00", saved("players.Newcomer.regtime"));
	}

	@Test
	void quitAddsTheSecondsPlayed() throws InterruptedException {
		server.join("Runner");
		// This is set in memory only. The quit reads it and adds at least 1 second for the 1100 ms
		// sleep, giving 101, with room up to 109 for a slow run.
		PPCommandsProfile.playersCFG.set("players.Runner.playtime", 100);
		Thread.sleep(1100);
		server.quit("Runner");
		// Saved as a Long, but YAML reads a number this small back as an Integer.
		int playtime = (Integer) saved("players.Runner.playtime");
		assertTrue(playtime >= 101 && playtime < 110, "playtime " + playtime);
	}

	@Test
	void profileOpensTheMenu() {
		Player player = server.join("Viewer");
		// Set before the command so that the menu shows them: PColor 5 on the panes, a balance of
		// 250.0 and the four statistics.
		PPCommandsProfile.playersCFG.set("players.Viewer.PColor", 5);
		ServerConsole.balances.put("Viewer", 250.0);
		player.setStatistic(Statistic.PLAYER_KILLS, 1);
		player.setStatistic(Statistic.MOB_KILLS, 2);
		player.setStatistic(Statistic.DAMAGE_DEALT, 3);
		player.setStatistic(Statistic.DEATHS, 4);
		server.dispatch(player, "/profile");
		Inventory menu = player.getOpenInventory();
		assertEquals(ChatColor.DARK_BLUE + "Profile: " + ChatColor.BLACK + "Viewer", menu.getName());
		assertEquals(45, menu.getSize());
		// These panes in the top and bottom rows take their colour from PColor.
		for (int slot : new int[] { 0, 8, 37, 43 }) {
			assertEquals(5, menu.getItem(slot).getDurability());
		}
		// Playtime is 0 because Viewer has not quit yet, so nothing has been added.
		assertEquals("Viewer [Data of registration: " + saved("players.Viewer.regtime") + ", Playtime: 0 seconds]", text(menu, 20));
		assertEquals("Economy Statistics:  [Your balance: 250.0$]", text(menu, 22));
		assertEquals("PvP Staticstic:  [Kills: 1, Mob kills: 2, All damage : 3, Death: 4]", text(menu, 24));
		assertEquals("Close Profile null", text(menu, 36));
		assertEquals("Reload Menu null", text(menu, 40));
		assertEquals("Setting Profile null", text(menu, 44));
		assertTrue(player.getMessages().isEmpty()); // no usage line
	}

	@Test
	void buttonsAndGlassColour() {
		Player player = server.join("Painter");
		server.dispatch(player, "/profile");
		// A cancelled event means the menu handled the click. Slot 44 opens the settings view,
		// which has Glass Color at slot 19.
		assertTrue(server.click(player, 44).isCancelled()); // Setting Profile
		assertEquals("Glass Color null", text(player.getOpenInventory(), 19));
		assertTrue(server.click(player, 19).isCancelled());
		Inventory picker = player.getOpenInventory();
		// Each click must store that pane's durability as PColor at once. Ending on Orange leaves
		// 1 for the checks below.
		for (int slot : new int[] { 13, 14, 21, 22, 23, 30, 31, 32, 12 }) { // Orange (1) last
			assertTrue(server.click(player, slot).isCancelled());
			assertEquals((int) picker.getItem(slot).getDurability(), PPCommandsProfile.playersCFG.get("players.Painter.PColor"));
		}
		// Back reopens the profile, whose panes now show PColor 1.
		server.click(player, 40); // <-- Back
		assertEquals(1, player.getOpenInventory().getItem(0).getDurability());
		Inventory menu = player.getOpenInventory();
		// Reload builds a new menu object with the same buttons, hence the identity check below.
		server.click(player, 40); // Reload Menu
		assertEquals("Reload Menu null", text(player.getOpenInventory(), 40));
		assertFalse(menu == player.getOpenInventory());
		assertTrue(server.click(player, 36).isCancelled()); // Close Profile
		assertNull(player.getOpenInventory());
		// The save on quit is what writes the in-memory PColor 1 to the file.
		server.quit("Painter");
		assertEquals(1, saved("players.Painter.PColor"));
	}

	@Test
	void clicksElsewhereAndArgumentsChangeNothing() {
		Player player = server.join("Stranger");
		// With nothing open, the click still arrives with a null inventory and item, and is left
		// alone.
		assertFalse(server.click(player, 0).isCancelled()); // nothing open
		Inventory chest = server.createInventory(null, 9, "Chest");
		player.openInventory(chest);
		// Clicks in an inventory the plug-in did not make stay uncancelled.
		assertFalse(server.click(player, 0).isCancelled());
		// An extra argument makes onCommand return false, so no menu opens and the usage line
		// /profile is sent.
		server.dispatch(player, "/profile", "x");
		assertSame(chest, player.getOpenInventory());
		assertEquals(Collections.singletonList("/profile"), player.getMessages());
		server.dispatch(player, "/profile");
		Inventory menu = player.getOpenInventory();
		// The click is cancelled but changes neither the open menu nor PColor.
		assertTrue(server.click(player, 0).isCancelled()); // filler pane
		assertSame(menu, player.getOpenInventory());
		assertEquals(0, PPCommandsProfile.playersCFG.get("players.Stranger.PColor"));
	}
}
