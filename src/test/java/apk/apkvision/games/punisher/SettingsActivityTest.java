/*
 * Checks SettingsActivity and SettingsStore against a key=value settings file. Editing through the
 * screen rewrites the file in place. When reading, the store skips malformed lines, keeps the last
 * value of a repeated key at that key's first position, and falls back to defaults.
 */
package apk.apkvision.games.punisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.DownloadManager;
import app.core.SettingsStore;
import apk.apkvision.games.runtime.Registry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
	/**
	 * Reports no external storage; the second test shows the store then reads the file from the
	 * internal files dir.
	 */
	public static class WithoutExternalStorage extends SettingsActivity
	{
		@Override
		public File getExternalFilesDir(String type)
		{
			return null;
		}
	}

	@Before
	public void reset()
	{
		DownloadManager.instance = null;
	}

	private static File write(File dir, String... lines) throws Exception
	{
		File file = new File(dir, Registry.string(874));
		Files.write(file.toPath(), Arrays.asList(lines));
		return file;
	}

	private static ViewGroup list(ActivityController<SettingsActivity> screen)
	{
		return (ViewGroup)((ViewGroup)screen.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launcherOpensSettingsThatEditTheFile() throws Exception
	{
		// This test puts the file in the external files dir.
		File file = write(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "sound=true", "volume=5", "name=x");
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, TestSupport.click(launcher, R.id.settings)).setup();
		assertEquals("sound = true", ((Button)list(screen).getChildAt(0)).getText().toString());
		// Tapping the toggle and then the plus button on the volume row (child 2) should give
		// false and 6.
		list(screen).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((ViewGroup)list(screen).getChildAt(1)).getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The file keeps its line order and the untouched name=x line.
		assertEquals(Arrays.asList("sound=false", "volume=6", "name=x"), Files.readAllLines(file.toPath()));
		assertEquals("volume = 6", ((TextView)((ViewGroup)list(screen).getChildAt(1)).getChildAt(0)).getText().toString());
	}

	@Test
	public void defaultsAndReadingRules() throws Exception
	{
		// The lines are: one with no =, one with an empty key, one starting with entry 875, a
		// value that holds =, n twice, a boolean and a non-number.
		write(RuntimeEnvironment.getApplication().getFilesDir(), "plain", "=5", Registry.string(875) + "n=1", "url=a=b", "n=1", "b=true", "x=maybe", "n=2");
		SettingsStore store = Robolectric.buildActivity(WithoutExternalStorage.class).setup().get().store;
		// The line with no =, the empty key and the prefixed line are dropped; n keeps its first
		// slot despite its later value.
		assertEquals(Arrays.asList("url", "n", "b", "x"), List.copyOf(store.values.keySet()));
		assertEquals("a=b", store.values.get("url"));
		// The later n=2 wins; maybe is neither a number nor a boolean, so x falls back to each
		// default, as does a missing key.
		assertEquals(2, store.getInt("n", 7));
		assertEquals(7, store.getInt("x", 7));
		assertEquals(7, store.getInt("absent", 7));
		assertTrue(store.getBoolean("b", false));
		assertTrue(store.getBoolean("x", true));
		assertTrue(store.getBoolean("absent", true));
	}
}
