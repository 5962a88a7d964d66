package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import apk.apkvision.games.runtime.Registry;

import java.io.File;
import java.net.HttpURLConnection;

/**
 * The constructor picks the start state from files on disk. It is 1 with no files, 5 when a kept
 * part file exists (checked first), and 4 when only the complete file exists.
 */
public final class DownloadManager
{
	public static DownloadManager instance;
	public static String token;

	public static native DownloadManager getInstance(ContextWrapper wrapper);
	public static native HttpURLConnection openConnection(String url, long offset, String header, int timeout);

	public final native void start();
	public final native void download(String url);
	public final native void pause();
	public final native int getProgressPercent();
	public final native boolean isComplete();
	public final native void setUrl(String url);

	public volatile String url;
	public volatile boolean enabled;

	static
	{
		Registry.register(7, DownloadManager.class);
		String seventh = Registry.string(862);
		String eighth = Registry.string(863);
		// Built once per class load from eight strings, passed to ImageAssets.decode in this
		// order.
		DownloadManager.token = ImageAssets.decode(Registry.string(10), Registry.string(424), Registry.string(425), Registry.string(864), Registry.string(865), Registry.string(17), seventh, eighth);
	}

	public static native String formatBytes(long bytes);
	public static native String createToken();

	public DownloadManager(Context context)
	{
		state = 1;
		url = Registry.string(866);
		enabled = true;
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences prefs = context.getSharedPreferences(Registry.string(867), 0);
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

		// This is tested again rather than with else, so a part file that delete() left in place
		// also yields state 5.
		if(partFile.exists())
		{
			// Returning here skips the prefs reads below, so resumeOffset stays 0 and enabled
			// stays true.
			state = 5;
			return;
		}

		if(completeFile.exists())
		{
			state = 4;
			partLength = completeFile.length();
			resumeOffset = prefs.getLong(Registry.string(871), 0L);
			enabled = prefs.getBoolean(Registry.string(872), true);
		}
	}

	public volatile int state;
	public volatile long partLength;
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
