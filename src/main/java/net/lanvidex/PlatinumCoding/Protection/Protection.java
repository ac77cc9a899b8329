/*
 * On enable, copies the bundled default config into the data folder if none is there, then
 * registers a BlockHandler built from the loaded settings as the event listener.
 */
package net.lanvidex.PlatinumCoding.Protection;

import org.bukkit.plugin.java.JavaPlugin;

public class Protection extends JavaPlugin
{

	//Register a BlockHandler with the saved config
	@Override
	public void onEnable()
	{
		this.saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new BlockHandler(getConfig()), this);
	}
}
