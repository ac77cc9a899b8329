/*
 * Runs the stub server end to end and compares its printed transcript with the expected player
 * messages and cancelled or allowed verdicts. Each scripted event is a kind, a player name, an op
 * flag and a material, and break or place events add a block height. The buckets test writes its
 * own config before running, and the others use whatever config the plugin saved under
 * target/plugins.
 */
package net.lanvidex.PlatinumCoding.Protection;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.bukkit.Server;
import org.junit.Test;

public class ProtectionTest
{

	//Runs the server on target/FOLDER, returning its output without colour
	private static String run(String folder, String events) throws Exception
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Server.main reads its events from System.in with a Scanner, so the script is swapped in
		// before the call.
		System.setIn(new ByteArrayInputStream(events.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] { "target/" + folder });
		System.setOut(stdout);
		// Strips the red colour code from messages so the expected strings can be plain text.
		return out.toString("UTF-8").replace("\u00a7c", "");
	}

	@Test
	public void breaking() throws Exception
	{
		// Non-op A breaking stone at 0 is refused, but op O is allowed. Bedrock at 0 gets the
		// layer-0 message rather than the bedrock one, so the height check wins. Stone at 5 is
		// allowed.
		assertEquals("A: You cannot break blocks at layer 0.\ncancelled\nallowed\nA: You cannot break blocks at layer 0.\ncancelled\nA: You cannot break bedrock.\ncancelled\nallowed\n",
			run("plugins", "break A false STONE 0 break O true STONE 0 break A false BEDROCK 0 break A false BEDROCK 5 break A false STONE 5"));
	}

	@Test
	public void emptyingBuckets() throws Exception
	{
		// saveDefaultConfig copies only when the file is absent, so this config stays in force.
		// Lava is refused even for op O, while water is allowed for non-op A.
		Files.write(Files.createDirectories(Paths.get("target/buckets/Protection")).resolve("config.yml"), "place-lava: false\nplace-water: all\n".getBytes());
		assertEquals("O: You cannot place lava, please ask an Operator for help.\ncancelled\nallowed\n",
			run("buckets", "empty O true LAVA_BUCKET empty A false WATER_BUCKET"));
	}

	@Test
	public void placing() throws Exception
	{
		// Non-op A is refused bedrock at height 5 but allowed it at 0, and is refused water, lava
		// and TNT. Op O may place all three.
		assertEquals("A: You cannot place bedrock.\ncancelled\nallowed\nA: You cannot place water blocks.\ncancelled\nA: You cannot place lava blocks.\ncancelled\nA: You cannot place TNT.\ncancelled\nallowed\nallowed\nallowed\n",
			run("plugins", "place A false BEDROCK 5 place A false BEDROCK 0 place A false WATER 5 place A false LAVA 5 place A false TNT 5 place O true WATER 5 place O true LAVA 5 place O true TNT 5"));
	}
}
