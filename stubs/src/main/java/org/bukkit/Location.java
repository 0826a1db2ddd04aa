// Stand-in for a Bukkit location: a block.
package org.bukkit;

public record Location(int x, int y, int z) {
}
