/*
 * Tests the plugin by starting it through the Bukkit stub. Each test writes or deletes
 * plugins/ShakeDatAss/config.yml, sends standard output and error into one buffer, and starts the
 * plugin. It then fires sneaks for player Alex and checks the printed lines and the config file
 * left on disk. The stub prints player messages, broadcasts, sounds and log lines, so the buffer
 * holds everything the tests can observe.
 */
package ca.torlaro.shakedatass;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.bukkit.Bukkit;
import org.junit.Test;

public class TwerkDatAssTest {
	private final Path config = Paths.get("plugins/ShakeDatAss/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * A null yaml leaves no file, so the plugin has to install its own; System.err shares the
	 * buffer so that stack traces can be asserted.
	 */
	private TwerkDatAss start(String yaml) throws Exception {
		Files.deleteIfExists(config);
		if (yaml != null) {
			Files.createDirectories(config.getParent());
			Files.write(config, yaml.getBytes());
		}
		System.setOut(new PrintStream(out, true));
		System.setErr(System.out);
		return (TwerkDatAss) Bukkit.start();
	}

	/**
	 * Sends only sneak-down events, then returns and clears all output since the last call, so
	 * said(0) just drains what enabling printed.
	 */
	private String said(int sneaks) throws Exception {
		for (int i = 0; i < sneaks; i++) {
			Bukkit.sneak("Alex", true);
		}
		String text = out.toString();
		out.reset();
		return text;
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(config));
	}

	@Test
	public void enableInstallsTheBundledConfigOrReplacesAnOutdatedOne() throws Exception {
		start(null);
		assertTrue(said(0).contains("left intact") && config().contains("servMsgP2"));
		start("configVer: 1.5");
		assertTrue(said(0).contains("(Config: 1.5, Plugin: 1.6)") && config().contains("servMsgP2"));
	}

	@Test
	public void currentConfigIsKeptAndUsed() throws Exception {
		start("configVer: 1.6\nplyrMsg: Mine\nplaySounds: false");
		said(0);
		// The broadcast shows null for keys absent from the file, since the stub merges no bundled
		// defaults.
		assertEquals("[to Alex] Mine\n[broadcast] null Alex null\n", said(3));
		assertTrue(config().endsWith("Mine\nplaySounds: false"));
	}

	@Test
	public void onlyThreeQuickSneaksAnnounce() throws Exception {
		start(null);
		assertFalse(said(2).contains("sound"));
		assertEquals("[sound] FIREWORK_LAUNCH at Alex\n[sound] FIZZ at Alex\n[to Alex] You shook it!\n"
				+ "[broadcast] Look at Alex shake dat ass!\n", said(1));
		// Single sneaks one second apart each print nothing, so spaced sneaks never build up to an
		// announcement.
		for (int i = 0; i < 3; i++) {
			Thread.sleep(1000);
			assertEquals("", said(1));
		}
	}

	@Test
	public void burstTooSoonWarnsOnceUntilTheNextAnnouncement() throws Exception {
		start("configVer: 1.6\nfrequencyLimit: 1000\nspamMsg: Wait");
		said(3);
		// Six quick sneaks inside the 1000 limit yield one warning, not two.
		assertEquals("[to Alex] Wait\n", said(6));
		Thread.sleep(2500);
		// After the wait a burst announces again, and the next burst warns again.
		assertTrue(said(3).contains("broadcast"));
		assertEquals("[to Alex] Wait\n", said(3));
	}

	@Test
	public void disableSaysFarewell() throws Exception {
		start(null).onDisable();
		assertTrue(said(0).endsWith("keep on shakin' it.\n"));
	}

	@Test
	public void unbundledResourceIsReportedAndStillReturned() throws Exception {
		// delete() returning true shows a file was created on disk even though the resource is not
		// bundled.
		assertTrue(TwerkDatAss.loadResource(start(null), "missing.yml", false).delete());
		assertTrue(said(0).contains("NullPointerException"));
	}
}
