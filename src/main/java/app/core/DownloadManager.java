/*
 * Downloads one file into app-private storage on a background thread, resuming from a partial file
 * with an HTTP Range request, and exposes its status through volatile fields that the UI polls.
 * getInstance keeps one shared instance. start launches a run, and pause sets a flag that the copy
 * loop checks after each chunk. state holds a number: 2 while a run is active, 3 on failure, 4
 * when the file is complete, 5 when paused or when a partial file is found at startup. Every run
 * ends by saving resumeOffset and enabled to shared preferences.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import apk.apkvision.games.runtime.Registry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.UUID;

public final class DownloadManager
{
	public static DownloadManager instance;
	public static String token;

	/**
	 * Uses the application context so the shared instance does not hold on to the calling
	 * activity.
	 */
	public static DownloadManager getInstance(ContextWrapper wrapper)
	{
		if (instance == null)
		{
			instance = new DownloadManager(wrapper.getApplicationContext());
		}
		return instance;
	}

	/**
	 * The timeout is in milliseconds and covers both the connect and each read. A positive offset
	 * asks for the rest of the file from that byte; for example, 1000 sends "bytes=1000-".
	 */
	public static HttpURLConnection openConnection(String url, long offset, String userAgent, int timeout) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setRequestProperty("User-Agent", userAgent);
		if (offset > 0)
		{
			connection.setRequestProperty("Range", "bytes=" + offset + "-");
		}
		return connection;
	}

	public final void start()
	{
		// Does nothing while a run is active or the file is complete. A paused or failed download
		// starts again and resumes from the partial file.
		if (!enabled || state == 4 || state == 2)
		{
			return;
		}
		state = 2;
		paused = false;
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				download(url);
			}
		}).start();
	}

	public final void download(String url)
	{
		try
		{
			baseDir.mkdirs();
			long offset = partFile.length();
			// token is sent as the User-Agent header value.
			HttpURLConnection connection = openConnection(url, offset, token, 15000);
			try
			{
				int code = connection.getResponseCode();
				// A 200 reply means the server sent the whole file and ignored the range, so
				// offset is reset and the stream below overwrites instead of appending.
				if (code == HttpURLConnection.HTTP_OK)
				{
					offset = 0;
				}
				else if (code != HttpURLConnection.HTTP_PARTIAL)
				{
					errorCode = code;
					state = 3;
					// Returning here still runs both finally blocks, so the connection is closed
					// and the preferences are saved.
					return;
				}
				long length = connection.getContentLengthLong();
				// Example: with 100 MiB on disk and a 206 reply of 50 MiB, total is 150 MiB; after
				// 10 MiB more, progress is 110/150, about 0.73. An unknown length of -1 leaves
				// progress unchanged.
				long total = offset + length;
				try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile, offset > 0))
				{
					byte[] buffer = new byte[65536];
					for (int n = in.read(buffer); n != -1; n = in.read(buffer))
					{
						out.write(buffer, 0, n);
						offset += n;
						resumeOffset = offset;
						if (length > 0)
						{
							progress = (double)offset / total;
						}
						// Pause is noticed only after a whole chunk has been written, so up to 64
						// KiB may still arrive. The partial file is kept for the next start.
						if (paused)
						{
							state = 5;
							return;
						}
					}
				}
			}
			finally
			{
				connection.disconnect();
			}
			// Reached only after the stream is fully copied. A failed rename is reported like any
			// other I/O error, with errorCode -1.
			if (!partFile.renameTo(completeFile))
			{
				throw new IOException(completeFile.getPath());
			}
			completeLength = completeFile.length();
			progress = 1;
			finished = true;
			state = 4;
		}
		catch (IOException e)
		{
			errorCode = -1;
			state = 3;
		}
		finally
		{
			// apply writes asynchronously. resumeOffset is only as current as the last chunk
			// written.
			prefs.edit().putLong(Registry.string(871), resumeOffset).putBoolean(Registry.string(872), enabled).apply();
		}
	}

	public final void pause()
	{
		paused = true;
	}

	public final int getProgressPercent()
	{
		return (int)(progress * 100);
	}

	public final boolean isComplete()
	{
		return state == 4;
	}

	public final void setUrl(String url)
	{
		this.url = url;
	}

	public volatile String url;
	public volatile boolean enabled;

	static
	{
		Registry.register(7, DownloadManager.class);
		token = ImageAssets.decode(Registry.string(10), Registry.string(424), Registry.string(425), Registry.string(864), Registry.string(865), Registry.string(17), Registry.string(862), Registry.string(863));
	}

	/**
	 * Divides by 1024 until the value is below 1024 or the GB unit is reached. For example, 1536
	 * gives "1.5 KB" and 2 TiB gives "2048.0 GB". Locale.US fixes the decimal point.
	 */
	public static String formatBytes(long bytes)
	{
		String[] units = { "B", "KB", "MB", "GB" };
		double value = bytes;
		int unit = 0;
		while (value >= 1024 && unit < units.length - 1)
		{
			value /= 1024;
			unit++;
		}
		return String.format(Locale.US, "%.1f %s", value, units[unit]);
	}

	public static String createToken()
	{
		return UUID.randomUUID().toString();
	}

	public DownloadManager(Context context)
	{
		state = 1;
		url = Registry.string(866);
		enabled = true;
		SharedPreferences prefs = context.getSharedPreferences(Registry.string(867), Context.MODE_PRIVATE);
		this.context = context;
		this.prefs = prefs;
		File baseDir = new File(context.getFilesDir(), Registry.string(868));
		this.baseDir = baseDir;
		this.partFile = new File(baseDir, Registry.string(869));
		this.completeFile = new File(baseDir, Registry.string(870));

		// Files under 64 MiB are discarded
		if(partFile.exists() && partFile.length() < 67108864L)
		{
			partFile.delete();
		}

		// A partial file that passed the size check marks the download paused and returns early,
		// so the saved offset and enabled flag are not read.
		if(partFile.exists())
		{
			state = 5;
			return;
		}

		// Reached only when no partial file exists; restores the file size and the values saved by
		// the last run.
		if(completeFile.exists())
		{
			state = 4;
			completeLength = completeFile.length();
			resumeOffset = prefs.getLong(Registry.string(871), 0L);
			enabled = prefs.getBoolean(Registry.string(872), true);
		}
	}

	public volatile int state;
	public volatile long completeLength;
	public volatile long resumeOffset;
	public volatile double progress;
	public volatile int errorCode;
	public volatile boolean finished;
	public volatile boolean paused;
	public final Context context;
	public final SharedPreferences prefs;
	public final File baseDir;
	public final File partFile;
	public final File completeFile;
}
