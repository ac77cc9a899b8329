// Bukkit API stand-in
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
	private final Material type;
	private final int y;

	/**
	 * Bukkit's Block is an interface with no public constructor.
	 */
	public Block(Material type, int y)
	{
		this.type = type;
		this.y = y;
	}

	public int getY()
	{
		return y;
	}

	public int getTypeId()
	{
		return type.getId();
	}
}
