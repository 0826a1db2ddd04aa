// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public final String name;
	public final List<String> messages = new ArrayList<>();
	private final World world;
	private final Location location;
	private final String[] permissions;
	private int viewDistance = Bukkit.getViewDistance();

	public Player(String name, World world, Location location, String... permissions) {
		this.name = name;
		this.world = world;
		this.location = location;
		this.permissions = permissions;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public boolean hasPermission(String permission) {
		return List.of(permissions).contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + ": " + message);
	}

	/**
	 * Returns the player itself, unlike Bukkit, whose spigot() returns a separate Player.Spigot
	 * object.
	 */
	public Player spigot() {
		return this;
	}

	public int getViewDistance() {
		return viewDistance;
	}

	public void setViewDistance(int distance) {
		viewDistance = distance;
	}
}
