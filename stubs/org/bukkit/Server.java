// Bukkit server stand-in: see README.md
package org.bukkit;

import java.io.File;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * Bukkit's Server is an interface with no main. This one loads the plugin class named in
	 * plugin.yml, then reads events from standard input and prints each verdict.
	 */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.enable(server, new File(args.length > 0 ? args[0] : "plugins", description.get("name")));

		Scanner in = new Scanner(System.in);
		while (in.hasNext())
		{
			String kind = in.next();
			Player player = new Player(in.next(), in.nextBoolean());
			Material material = Material.valueOf(in.next());
			Event event;
			if (kind.equals("empty"))
				event = new PlayerBucketEmptyEvent(player, material);
			else if (kind.equals("break"))
				event = new BlockBreakEvent(new Block(material, in.nextInt()), player);
			else
				event = new BlockPlaceEvent(new Block(material, in.nextInt()), player);
			server.pluginManager.callEvent(event);
			System.out.println(event.isCancelled() ? "cancelled" : "allowed");
		}
	}
}
