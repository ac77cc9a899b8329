// Bukkit API stand-in
package org.bukkit;

public enum Material
{
	/**
	 * Only these nine constants exist, unlike Bukkit's full list.
	 */
	STONE(1), BEDROCK(7), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), TNT(46), WATER_BUCKET(326), LAVA_BUCKET(327);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}
