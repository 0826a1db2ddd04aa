// Stand-in for a WorldGuard region: an id and a box between two corner blocks.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

public record ProtectedRegion(String id, Location min, Location max) {
	public String getId() {
		return id;
	}

	public boolean contains(Location l) {
		return min.x() <= l.x() && l.x() <= max.x() && min.y() <= l.y() && l.y() <= max.y() && min.z() <= l.z() && l.z() <= max.z();
	}
}
