// Stand-in for the Minecraft server: enables the plug-in of plugin.yml in an example world, ticks, runs commands.
package org.bukkit;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Bukkit server;
	public final List<Player> players = new ArrayList<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Bukkit(File plugins) throws ReflectiveOperationException {
		server = this;
		World world = new World();
		WGBukkit.managers.computeIfAbsent(world, w -> new WGBukkit.RegionManager()).addAll(List.of(new ProtectedRegion("hall", new Location(0, 0, 0), new Location(5, 9, 9)), new ProtectedRegion("arena", new Location(0, 0, 0), new Location(9, 9, 9))));
		players.add(new Player("inside", world, new Location(5, 5, 5), "drd.affected"));
		players.add(new Player("outside", world, new Location(20, 5, 5), "drd.affected"));
		players.add(new Player("away", new World(), null, "drd.affected"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		new Bukkit(new File("plugins")).dispatchCommand(new CommandSender() {}, String.join(" ", args));
		server.scheduler.tick(1200);
		server.players.forEach(p -> System.out.println(p.name + " view distance: " + p.getViewDistance()));
	}

	public static Bukkit getServer() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	/**
	 * Always 10 here, unlike Bukkit, which returns the server's configured view distance.
	 */
	public static int getViewDistance() {
		return 10;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Returns nothing, unlike Bukkit's dispatchCommand, which returns a boolean saying whether a
	 * command ran.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if (((Map<?, ?>) description.get("commands")).containsKey(words[0])) {
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
