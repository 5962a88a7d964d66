package app.core;

import apk.apkvision.games.punisher.SettingsActivity;
import apk.apkvision.games.runtime.Registry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;

public final class SettingsStore
{
	public final native boolean getBoolean(String key, boolean defaultValue);

	public final native int getInt(String key, int defaultValue);

	public final native void putInt(String key, int value);

	public final native void putBoolean(String key, boolean value);

	public SettingsStore(SettingsActivity activity)
	{
		this.values = new LinkedHashMap();
		// getExternalFilesDir returns null when shared storage is unavailable. The file then lives
		// in internal storage.
		File externalDir = activity.getExternalFilesDir((String)null);
		File dir = externalDir;
		if (externalDir == null)
		{
			dir = activity.getFilesDir();
		}

		this.file = new File(dir, Registry.string(874));
		this.values.clear();

		// Reads key=value lines into values
		try (BufferedReader reader = new BufferedReader(new FileReader(this.file)))
		{
			// Reading ends at end of file. Lines read before an IOException stay in values.
			while (true)
			{
				String line = reader.readLine();
				if (line == null)
				{
					return;
				}

				// Splits at the first '=', so a value may itself contain '='. Lines without '=',
				// or starting with it, are skipped.
				int separator = line.indexOf('=');
				if (separator > 0 && !line.trim().startsWith(Registry.string(875)))
				{
					String key = line.substring(0, separator).trim();
					// A repeated key overwrites the earlier value but keeps its first position in
					// the map.
					this.values.put(key, line.substring(separator + 1).trim());
				}
			}
		}
		catch (IOException e)
		{
			// A missing or unreadable file leaves the settings empty
		}
	}

	static
	{
		Registry.register(23, SettingsStore.class);
	}

	public final File file;
	public final LinkedHashMap values;
}
