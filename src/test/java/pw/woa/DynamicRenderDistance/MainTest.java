/*
 * Runs the plug-in on the stub server, sending drd commands from senders with different
 * permissions and rewriting config.yml between reloads. Each step checks the view distances of all
 * four players, and the test finally checks the messages the player inside received.
 */
package pw.woa.DynamicRenderDistance;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private Bukkit server;

	/**
	 * Ticking 100 times lets any repeating task the plug-in scheduled run before the distances are
	 * read, in list order: inside, outside, away, free.
	 */
	private String run(CommandSender sender, String command) {
		server.dispatchCommand(sender, command);
		server.getScheduler().tick(100);
		return server.players.stream().map(Player::getViewDistance).toList().toString();
	}

	@Test
	public void regionsCommandsAndReload() throws Exception {
		server = new Bukkit(plugins.getRoot());
		Path config = plugins.getRoot().toPath().resolve("DynamicRenderDistance/config.yml");
		Player inside = server.players.get(0);
		// "free" gets no permissions, so the stub's hasPermission refuses it everything, and each
		// assertion expects its distance to stay at 3.
		server.players.add(new Player("free", inside.getWorld(), inside.getLocation()));
		server.players.forEach(p -> p.setViewDistance(3));
		assertEquals("[10, 10, 10, 3]", run(inside, "drd"));
		Files.writeString(config, "MaxDistance: 16\nRegions: [ARENA]");
		// The sender lacks drd.reload, so nothing is expected to change, and "No permission" lands
		// in inside.messages.
		assertEquals("[10, 10, 10, 3]", run(inside, "drd reload"));
		// The anonymous sender keeps CommandSender's default hasPermission, which grants every
		// permission.
		assertEquals("[16, 10, 10, 3]", run(new CommandSender() {}, "drd reload"));
		Files.writeString(config, "MaxDistance: 12\nDebug: true\nRegions: [arena]");
		assertEquals("[12, 10, 10, 3]", run(new Player("admin", null, null, "drd.reload"), "drd reload"));
		assertEquals("[\u00a7cDynamicRenderDistance by \u00a7bSample Realm \u00a7c- \u00a7ahttp://samplerealm.example, \u00a7cNo permission"
				+ " to use command, \u00a7bYour render distance has been changed to: 12]", inside.messages.toString());
	}
}
