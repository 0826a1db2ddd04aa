/*
 * Every few seconds, a repeating task gives each online player with the affected permission a view
 * distance of MaxDistance while they stand in a WorldGuard region whose id appears in the
 * configured Regions list, and the server's own view distance otherwise. On enable, the config is
 * loaded into fields before the task is scheduled. The drd reload command refreshes those fields,
 * and the running task reads them on its next pass.
 */
package pw.woa.DynamicRenderDistance;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Main extends JavaPlugin {

    private int maxDistance;
    private int defaultDistance;
    private int seconds;
    private boolean debug;
    private List<String> regions;

	@Override
	public void onEnable() {
	    this.saveDefaultConfig();
	    // Must run before scheduling, because the task period is built from the Seconds value read
	    // here.
	    getConfigValues();
	    monitorRenderDistance();
		getLogger().info("RenderDistanceChanger has successfully started!");
		getLogger().info("Created by the Sample Realm server, http://samplerealm.example");
	}
	
	public void monitorRenderDistance() {
	    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    scheduler.scheduleSyncRepeatingTask(this, new Runnable(){
                @Override
                public void run() {
                    for(Player p : Bukkit.getOnlinePlayers()) {
                        if(p.hasPermission("drd.affected")) {
                            // A world without a region manager, or a spot covered by no region,
                            // falls through to the default-distance branch.
                            if(WGBukkit.getRegionManager(p.getWorld()) != null && WGBukkit.getRegionManager(p.getWorld()).getApplicableRegions(p.getLocation()).size() != 0) {
                                // A player ends at maxDistance if any applicable region is listed, else at the default.
                                int left = WGBukkit.getRegionManager(p.getWorld()).getApplicableRegions(p.getLocation()).size();
                                for(ProtectedRegion r : WGBukkit.getRegionManager(p.getWorld()).getApplicableRegions(p.getLocation())) {
                                    if(regionInList(regions, r, p)) {
                                        // Setting only on change avoids re-sending the same
                                        // distance and repeating debug messages on every pass.
                                        if(p.spigot().getViewDistance() != maxDistance) {
                                            p.spigot().setViewDistance(maxDistance);
                                            debug(p);
                                        }
                                        break;
                                    }
                                    else {
                                        // The decrement comes first in the condition, so it
                                        // happens on every unmatched region.
                                        if(--left == 0 && p.spigot().getViewDistance() != defaultDistance) {
                                            p.spigot().setViewDistance(defaultDistance);
                                            debug(p);
                                        }
                                    }
                                }
                            }
                            else {
                                if(p.spigot().getViewDistance() != defaultDistance) {
                                    p.spigot().setViewDistance(defaultDistance);
                                    debug(p);
                                }
                            }
                        }
                    }
                }	        
	    }, 0L, seconds * 20);
	}
	
    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("drd")) {
            // Showing the credit line is the reply to no arguments as well as to help.
            if (args.length == 0 || (args[0].equalsIgnoreCase("help"))) {
                s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDynamicRenderDistance by &bSample Realm &c- &ahttp://samplerealm.example"));
            } else if(args[0].equalsIgnoreCase("reload")) {
                // The console and other non-player senders reload without a permission check.
                if(!(s instanceof Player)) {
                    getConfigValues();
                    s.sendMessage(ChatColor.RED + "DynamicRenderDistance Config was reloaded");
                } else {
                    if(s.hasPermission("drd.reload")) {
                        getConfigValues();
                        s.sendMessage(ChatColor.RED + "DynamicRenderDistance Config was reloaded");
                    }
                    else {
                        s.sendMessage(ChatColor.RED + "No permission to use command");
                    }
                }
            }
        }
        // Returning true for every input means Bukkit never prints the command's usage text.
        return true;
    }
    
    private void getConfigValues() {
        // Re-reading the file from disk is what lets edits take effect on reload.
        this.reloadConfig();
        this.maxDistance = this.getConfig().getInt("MaxDistance");
        this.seconds = this.getConfig().getInt("Seconds");
        this.debug = this.getConfig().getBoolean("Debug");
        this.regions = this.getConfig().getStringList("Regions");
        // The default comes from the server's configured view distance, not from this plugin's
        // config.
        this.defaultDistance = Bukkit.getViewDistance();
    }
    
    private boolean regionInList(List<String> list, ProtectedRegion r, Player p) {
        for(String reg : list) {
            // Ids are matched case-insensitively. An empty list never matches.
            if(r.getId().equalsIgnoreCase(reg)) {
                return true;
            }
        }
        return false;
    }
    
    private void debug(Player p) {
        if(debug) {
            // Reports the distance read back from the player after it was set.
            p.sendMessage(ChatColor.AQUA + "Your render distance has been changed to: " + p.spigot().getViewDistance());
        }
    }
}
