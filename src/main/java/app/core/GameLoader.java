/*
 * Checks on a background thread whether the game data file, and optionally a save file, exist. It
 * stores the answer in ready, then posts the caller's callback to the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import apk.apkvision.games.punisher.GameActivity;
import apk.apkvision.games.runtime.Registry;

import java.io.File;

public final class GameLoader
{
	public final void load(final String dataPath, final String savePath, final Runnable onDone)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// A null savePath means only the data file must exist.
				ready = new File(dataPath).exists() && (savePath == null || new File(savePath).exists());
				mainHandler.post(onDone);
			}
		}).start();
	}

	public GameLoader(GameActivity activity)
	{
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.activity = activity;
	}

	public static byte[] keyBytes;
	public static long[] keyLongs;

	static
	{
		Registry.register(22, GameLoader.class);
		// getBytes with no argument uses the platform default charset.
		keyBytes = Registry.string(873).getBytes();
		keyLongs = new long[] { 0L, 405798912L, 265879552L, 34078720L };
	}

	public final Handler mainHandler;
	public final GameActivity activity;
	public volatile boolean ready;
}
