// Stand-in for WorldGuard's Bukkit entry: the regions of each world.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.*;
import org.bukkit.*;

public class WGBukkit {
	public static final Map<World, RegionManager> managers = new HashMap<>();

	public static RegionManager getRegionManager(World world) {
		return managers.get(world);
	}

	public static class RegionManager extends ArrayList<ProtectedRegion> {
		/**
		 * Gives a List, unlike WorldGuard, which returns an ApplicableRegionSet.
		 */
		public List<ProtectedRegion> getApplicableRegions(Location location) {
			return stream().filter(r -> r.contains(location)).toList();
		}
	}
}
