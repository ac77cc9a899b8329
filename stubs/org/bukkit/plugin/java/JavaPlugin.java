// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	private Server server;
	private File config;

	public abstract void onEnable();

	//Called by the Server
	public void enable(Server server, File folder)
	{
		this.server = server;
		this.config = new File(folder, "config.yml");
		folder.mkdirs();
		onEnable();
	}

	public Server getServer()
	{
		return server;
	}

	public void saveDefaultConfig()
	{
		try (InputStream in = getClass().getResourceAsStream("/config.yml"))
		{
			if (!config.exists())
				Files.copy(in, config.toPath());
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig()
	{
		// Rereads the file on every call without jar defaults, whereas Bukkit caches the config.
		try (InputStream in = Files.newInputStream(config.toPath()))
		{
			return new FileConfiguration(new Yaml().load(in));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
