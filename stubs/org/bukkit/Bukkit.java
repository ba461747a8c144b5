// Bukkit stand-in: no registry serves the real API
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final List<Listener> listeners = new ArrayList<>();
	public static Map<?, ?> description;

	// Enables the plugin, then reads lines "<player> sneak" or "<player> unsneak".
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			sneak(in.next(), in.next().equals("sneak"));
		}
		plugin.onDisable();
	}

	public static JavaPlugin start() throws Exception {
		listeners.clear();
		new File("plugins").mkdir();
		description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void sneak(String player, boolean sneaking) throws Exception {
		PlayerToggleSneakEvent event = new PlayerToggleSneakEvent(new Player(player), sneaking);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getDeclaredMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.setAccessible(true);
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Prints the message instead of sending it to players, and returns nothing, unlike Bukkit,
	 * which returns the recipient count.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	/**
	 * An instance method returning this, unlike Bukkit's static method, which returns a
	 * PluginManager.
	 */
	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
}
