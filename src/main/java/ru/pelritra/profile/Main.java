package ru.pelritra.profile;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import ru.pelritra.profile.core.PPCommandsProfile;
import ru.pelritra.profile.event.PPTimerEvent;

public class Main extends JavaPlugin implements Listener { //Классы подключаемые к EventHendler

	private static Main instance; //переменные
	public static Plugin plugin; //переменные
	

	public void onEnable() { //включения плагина

		instance = this;

		File playersFile = new File(this.getDataFolder() + File.separator + "players.yml"); //File с Конфигурационным файлом!!!

		if (!playersFile.exists()) { //проверка на наличиие файла
			this.getDataFolder().mkdir(); //Создание папки плагина
		}
		try { //Отловка ошибок
			if (playersFile.createNewFile()) { //Создание файла (false, если он уже есть)
				Bukkit.getServer().getConsoleSender()
						.sendMessage("\u00a78[\u00a77HighTable\u00a78] \u00a7aplayers.yml was created"); //сообщение об успешном
				// создании
			}
		} catch (IOException e) {
			e.printStackTrace(); //выводеться в случае возникновения ошибки
			Bukkit.getServer().getConsoleSender()
					.sendMessage("\u00a78[\u00a77HighTable\u00a78] \u00a74players.yml wasn't created"); //Вывод сообщения в 
			// случае ошибки
		}

		// PPCommandsProfile reads players.yml in its static fields the first time the class is
		// touched, so the file must be created above, before this line.
		Bukkit.getPluginManager().registerEvents(new PPCommandsProfile(), this); //Регистрация (включение) эвент хендлеров
		Bukkit.getPluginManager().registerEvents(new PPTimerEvent(), this); //Регистрация (включение) эвент хендлеров

		// A second instance serves the command; it shares the static config with the listener
		// instance.
		getCommand("profile").setExecutor(new PPCommandsProfile()); //Регистрация команды 
		Bukkit.getServer().getConsoleSender()
				.sendMessage("\u00a78[\u00a77PlayerProfile\u00a78]\u00a7a Plugin Enable!");
	}
	
	    public static Main getInstance() {
	     return instance;
	    
	    }

	public void onDisable() {
		//ничего не делает

	}
	

}
