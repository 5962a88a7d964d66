/*
 * Keeps settings as string pairs in an insertion-ordered map loaded from a key=value text file,
 * and rewrites the whole file on every change. The typed getters parse the stored strings and fall
 * back to the caller's default.
 */
package app.core;

import apk.apkvision.games.punisher.SettingsActivity;
import apk.apkvision.games.runtime.Registry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsStore
{
	public final boolean getBoolean(String key, boolean defaultValue)
	{
		Object value = values.get(key);
		// Only the exact lowercase strings count, so "TRUE" or a missing key yields defaultValue.
		if ("true".equals(value) || "false".equals(value))
		{
			return "true".equals(value);
		}
		return defaultValue;
	}

	public final int getInt(String key, int defaultValue)
	{
		try
		{
			// A missing key calls parseInt(null), which throws NumberFormatException, so it also
			// returns defaultValue.
			return Integer.parseInt((String)values.get(key));
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public final void putInt(String key, int value)
	{
		put(key, String.valueOf(value));
	}

	public final void putBoolean(String key, boolean value)
	{
		put(key, String.valueOf(value));
	}

	/**
	 * Sets the value, then writes the whole map back to the file as key=value lines in map order.
	 */
	private void put(String key, String value)
	{
		values.put(key, value);
		try (FileWriter writer = new FileWriter(file))
		{
			// LinkedHashMap iterates in first-insertion order, so updating an existing key leaves
			// its line in place.
			for (Object item : values.entrySet())
			{
				Map.Entry entry = (Map.Entry)item;
				writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
			}
		}
		catch (IOException e)
		{
			// An unwritable file keeps the change in memory only
		}
	}

	public SettingsStore(SettingsActivity activity)
	{
		this.values = new LinkedHashMap();
		File externalDir = activity.getExternalFilesDir(null);
		File dir = externalDir;
		// getExternalFilesDir returns null when shared storage is unavailable; the internal files
		// directory is used in that case.
		if (externalDir == null)
		{
			dir = activity.getFilesDir();
		}

		this.file = new File(dir, Registry.string(874));
		this.values.clear();

		// Reads key=value lines into values
		try (BufferedReader reader = new BufferedReader(new FileReader(this.file)))
		{
			while (true)
			{
				String line = reader.readLine();
				if (line == null)
				{
					return;
				}

				int separator = line.indexOf('=');
				// separator > 0 skips lines without '=' and lines whose key would be empty. Lines
				// starting with the registry prefix are skipped too. A repeated key keeps its
				// first position but takes the later value.
				if (separator > 0 && !line.trim().startsWith(Registry.string(875)))
				{
					String key = line.substring(0, separator).trim();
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
