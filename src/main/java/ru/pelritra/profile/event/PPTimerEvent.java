/*
 * Keeps each player's registration date and total playtime in PPCommandsProfile.playersCFG, and
 * saves every change at once to its file. A join records the moment in memory and fills in the
 * entry for a name that has none yet. A quit adds the whole seconds since that join, so it needs a
 * join for the same name earlier in this run.
 */
package ru.pelritra.profile.event;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.pelritra.profile.core.PPCommandsProfile;

public class PPTimerEvent implements Listener { //регистрация игроков и время игры

	private static HashMap<String, Long> joinTime = new HashMap<String, Long>(); //время входа игроков

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		joinTime.put(event.getPlayer().getName(), System.currentTimeMillis());
		String path = "players." + event.getPlayer().getName();
		if (PPCommandsProfile.playersCFG.get(path) == null) { //новый игрок
			PPCommandsProfile.playersCFG.set(path + ".regtime", new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date()));
			PPCommandsProfile.playersCFG.set(path + ".playtime", 0);
			PPCommandsProfile.playersCFG.set(path + ".PColor", 0);
			save();
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		String path = "players." + event.getPlayer().getName() + ".playtime";
		// Integer division drops the fraction: joined at 10000 ms and quit at 12700 ms gives 2
		// seconds.
		long seconds = (System.currentTimeMillis() - joinTime.remove(event.getPlayer().getName())) / 1000; //секунд в игре
		// Read as a Number because the 0 written on join is an Integer, while the sum written back
		// is a Long.
		PPCommandsProfile.playersCFG.set(path, ((Number) PPCommandsProfile.playersCFG.get(path)).longValue() + seconds);
		save();
	}

	private static void save() { //сохраняет общую копию players.yml
		try {
			PPCommandsProfile.playersCFG.save(PPCommandsProfile.playersFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
