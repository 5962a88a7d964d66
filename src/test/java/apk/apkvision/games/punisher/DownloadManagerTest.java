/*
 * Runs DownloadManager against a local HTTP server that serves 5000 fixed bytes and records each
 * Range header. The tests cover a full download started by the launcher, resuming a kept part
 * file, starting over when the server ignores the range, failure and pause, and the start state
 * rebuilt from files and preferences.
 */
package apk.apkvision.games.punisher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import app.core.DownloadManager;
import apk.apkvision.games.runtime.Registry;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest
{
	/**
	 * Filled from a Random seeded with 1, so every run serves the same bytes.
	 */
	private final byte[] data = new byte[5000];
	private final List<String> ranges = new ArrayList<>();
	private boolean honoursRange = true;
	private HttpServer server;
	private String url;
	private Context context;

	@Before
	public void serve() throws Exception
	{
		new Random(1).nextBytes(data);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/data", exchange ->
		{
			String range = exchange.getRequestHeaders().getFirst("Range");
			ranges.add(range);
			// Keeps only the digits of the header, so bytes=1000- gives 1000; no header, an
			// ignored range or a start of 0 gives 0, which then means a 200 with the whole body.
			int from = range != null && honoursRange ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
			exchange.sendResponseHeaders(from > 0 ? 206 : 200, data.length - from);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(data, from, data.length - from);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/data";
		context = RuntimeEnvironment.getApplication();
		// Clears the singleton so getInstance builds a fresh manager for this test's files.
		DownloadManager.instance = null;
	}

	@After
	public void stop()
	{
		server.stop(0);
	}

	@Test
	public void launcherDownloadsThenPlayOpensGame() throws Exception
	{
		DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
		manager.setUrl(url);
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// Polls for up to about five seconds (500 rounds of 10 ms) until the state moves off 2.
		TestSupport.until(() -> manager.state != 2);
		assertEquals(4, manager.state);
		assertArrayEquals(data, Files.readAllBytes(manager.completeFile.toPath()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// 5000 bytes over 1024 is about 4.88, shown as 4.9 KB; the 600 ms idle lets delayed
		// main-thread work update the status text.
		assertEquals(launcher.getString(R.string.complete, "4.9 KB"), ((TextView)launcher.findViewById(R.id.status)).getText().toString());
		assertEquals(GameActivity.class.getName(), TestSupport.click(launcher, R.id.play).getComponent().getClassName());
	}

	@Test
	public void keptPartResumesOn206AndStartsAgainOn200() throws Exception
	{
		DownloadManager manager = new DownloadManager(context);
		manager.baseDir.mkdirs();
		// Leaves the first 1000 correct bytes as a part file, so the request must ask to start at
		// byte 1000.
		Files.write(manager.partFile.toPath(), Arrays.copyOf(data, 1000));
		manager.download(url);
		assertEquals("bytes=1000-", ranges.get(0));
		assertArrayEquals(data, Files.readAllBytes(manager.completeFile.toPath()));

		honoursRange = false;
		// With zeroed part bytes and a 200 reply, the complete file only matches if the manager
		// starts over instead of appending.
		Files.write(manager.partFile.toPath(), new byte[1000]);
		manager.download(url);
		assertEquals(4, manager.state);
		assertArrayEquals(data, Files.readAllBytes(manager.completeFile.toPath()));
	}

	@Test
	public void failureAndPause()
	{
		DownloadManager manager = new DownloadManager(context);
		// A missing path yields a 404, which ends in state 3 with the code kept.
		manager.download(url.replace("/data", "/missing"));
		assertEquals(3, manager.state);
		assertEquals(404, manager.errorCode);

		// Pausing before the download leaves state 5, some bytes in the part file and no complete
		// file.
		manager.pause();
		manager.download(url);
		assertEquals(5, manager.state);
		assertTrue(manager.partFile.length() > 0);
		assertFalse(manager.completeFile.exists());
	}

	@Test
	public void startStateFollowsFilesOnDisk() throws Exception
	{
		DownloadManager manager = new DownloadManager(context);
		assertEquals(1, manager.state);
		manager.baseDir.mkdirs();
		Files.write(manager.partFile.toPath(), data);
		// A part file with no complete file beside it gives state 1 again and is deleted.
		assertEquals(1, new DownloadManager(context).state);
		assertFalse(manager.partFile.exists());

		Files.write(manager.completeFile.toPath(), data);
		// The stored long 77 and boolean false come back as resumeOffset and enabled.
		context.getSharedPreferences(Registry.string(867), Context.MODE_PRIVATE).edit().putLong(Registry.string(871), 77).putBoolean(Registry.string(872), false).commit();
		manager = new DownloadManager(context);
		assertEquals(4, manager.state);
		assertEquals(data.length, manager.completeLength);
		assertEquals(77, manager.resumeOffset);
		assertFalse(manager.enabled);

		try (RandomAccessFile part = new RandomAccessFile(manager.partFile, "rw"))
		{
			// A 64 MiB part file (64 << 20 = 67,108,864 bytes) next to the complete file moves the
			// start state to 5.
			part.setLength(64L << 20);
		}
		assertEquals(5, new DownloadManager(context).state);
	}
}
