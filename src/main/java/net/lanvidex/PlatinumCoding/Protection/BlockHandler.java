package net.lanvidex.PlatinumCoding.Protection;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

public class BlockHandler implements Listener
{

	private FileConfiguration config;

	public BlockHandler(FileConfiguration c)
	{
		this.config = c;
	}
	/*
	 * Handle the BlockBreakEvent
	 * Variable name: bbe
	 */
	@EventHandler
	public void onBlockRemoved(BlockBreakEvent bbe)
	{
		Player player = bbe.getPlayer();
		Block block = bbe.getBlock();
		
		//Get the Y Coord of the block broken
		int yCoord = block.getY();
		
		// Layer 0 is checked first, so bedrock broken at layer 0 follows break-bottomlayer and
		// never break-bedrock.
		if (yCoord == 0)
		{
			// getString gives null for an absent key, so every key read in this class must be set
			// in the config.
			String permission = config.getString("break-bottomlayer");
			boolean sendErrorMessage = false;
			
			if (this.doesNotHavePermission(permission, player)) sendErrorMessage = true;
			
			if (sendErrorMessage)
			{
				player.sendMessage(ChatColor.RED + "You cannot break blocks at layer 0.");
				bbe.setCancelled(true);
			}
		}
		// If the block is bedrock
		else if (block.getTypeId() == 7)
		{
			String permission = config.getString("break-bedrock");
			boolean sendErrorMessage = false;
			
			if (this.doesNotHavePermission(permission, player)) sendErrorMessage = true;
			
			if (sendErrorMessage)
			{
				player.sendMessage(ChatColor.RED + "You cannot break bedrock.");
				bbe.setCancelled(true);
			}
		}

	}

	/**
	 * Handle the PlayerBucketEmptyEvent in bukkit
	 * Variable name: bee
	 */
	@EventHandler
	public void onBucketEmptied(PlayerBucketEmptyEvent bee)
	{
		Player player = bee.getPlayer();
		Material bucket = bee.getBucket();

		//Lava Bucket = 327
		//Water Bucket = 326
		
		if (bucket.getId() == 327) //Lava Bucket
		{
			// place-lava also governs lava source and flowing blocks in onBlockPlaced, so one
			// setting covers both ways of placing lava.
			String permission = config.getString("place-lava");

			boolean cancelEvent = false;
			
			if (this.doesNotHavePermission(permission, player)) cancelEvent = true;

			//Cancel the event and send a message to the user via chat
			if (cancelEvent)
			{
				player.sendMessage(ChatColor.RED + "You cannot place lava, please ask an Operator for help.");
				// Cancelling stops the bucket from emptying, and the message is sent only when the
				// event is cancelled.
				bee.setCancelled(true);
			}
		}
		//Water Bucket
		else if (bucket.getId() == 326) // 326
		{
			// Shared with the water block check in onBlockPlaced.
			String permission = config.getString("place-water");

			boolean cancelEvent = false;
			
			if (this.doesNotHavePermission(permission, player))
				cancelEvent = true;


			//Cancel the event and send a message to the user via chat
			if (cancelEvent)
			{
				player.sendMessage(ChatColor.RED + "You cannot place water, please ask an Operator for help.");
				bee.setCancelled(true);
			}
		}
	}

	/**
	 * Handle the BlockPlaceEvent in bukkit
	 * Variable name: bpe
	 */
	@EventHandler
	public void onBlockPlaced(BlockPlaceEvent bpe)
	{
		Player player = bpe.getPlayer();
		Block block = bpe.getBlock();

		
		// If block id == 7, it is bedrock
		if (block.getTypeId() == 7)
		{
			String permission = config.getString("place-bedrock");

			boolean cancelEvent = false;
			//If the player lacks permission and the bedrock is not placed at layer 0
			if (this.doesNotHavePermission(permission, player) && block.getY() != 0) cancelEvent = true;

			//Cancel the event and send a message to the user via chat
			if (cancelEvent)
			{
				player.sendMessage(ChatColor.RED + "You cannot place bedrock.");
				bpe.setCancelled(true);
			}
		}
		
		//Block ID == 8 (Flowing Water) or 9 (Stationary Water)
		else if (block.getTypeId() == 8 || block.getTypeId() == 9) 
		{
			String permission = config.getString("place-water");

			boolean cancelEvent = false;
			
			if (this.doesNotHavePermission(permission, player)) cancelEvent = true;

			//Cancel the event and send a message to the user via chat
			if (cancelEvent)
			{
				player.sendMessage(ChatColor.RED + "You cannot place water blocks.");
				bpe.setCancelled(true);
			}
		}
		
		else if (block.getTypeId() == 10 || block.getTypeId() == 11) 
		{
			String permission = config.getString("place-lava");

			boolean cancelEvent = false;
			
			if (this.doesNotHavePermission(permission, player)) cancelEvent = true;

			//Cancel the event and send a message to the user via chat
			if (cancelEvent)
			{
				player.sendMessage(ChatColor.RED + "You cannot place lava blocks.");
				bpe.setCancelled(true);
			}
		}
		
		//Block ID == 46 -> TNT
		else if (block.getTypeId() == 46) 
		{
			String permission = config.getString("place-tnt");

			boolean cancelEvent = false;
			
			if (this.doesNotHavePermission(permission, player)) cancelEvent = true;

			//Cancel the event and send a message to the user via chat
			if (cancelEvent)
			{
				player.sendMessage(ChatColor.RED + "You cannot place TNT.");
				bpe.setCancelled(true);
			}
		}
	}

	/**
	 * Maps a config value to a denial. "op" denies everyone but operators, "false" denies
	 * everyone, and any other value allows everyone. perm must not be null, since equals is called
	 * on it.
	 */
	public boolean doesNotHavePermission(String perm, Player player)
	{
		if (perm.equals("op"))
			return !(player.isOp());
		else if (perm.equals("false"))
			return true;
		
		return false;
	}
}
