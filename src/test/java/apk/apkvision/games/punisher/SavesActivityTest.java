/*
 * Drives SavesActivity, opened from the launcher's saves button, over three empty save files. It
 * checks newest-first order and that play and new game start GameActivity with and without the
 * file's Uri. It also checks that delete removes a file only once confirmed.
 */
package apk.apkvision.games.punisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import app.core.DownloadManager;
import apk.apkvision.games.runtime.Registry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavesActivityTest
{
	private File folder;
	private ActivityController<SavesActivity> screen;

	@Before
	public void open() throws Exception
	{
		DownloadManager.instance = null;
		folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), Registry.string(877));
		folder.mkdirs();
		String[] names = { "a", "b", "c" };
		// The times in ms are chosen so newest-first order (b, c, a) differs from both name order
		// and creation order.
		long[] times = { 1000000, 3000000, 2000000 };
		for (int i = 0; i < 3; i++)
		{
			File save = new File(folder, names[i]);
			save.createNewFile();
			save.setLastModified(times[i]);
		}
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// Uses the intent the saves button started, so the launcher's wiring is tested too.
		screen = Robolectric.buildActivity(SavesActivity.class, TestSupport.click(launcher, R.id.saves)).setup();
	}

	private ViewGroup list()
	{
		// The list is the first child of the content view.
		return (ViewGroup)((ViewGroup)screen.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	private Button row(int index, int button)
	{
		// Child 0 is the new-game button, so save row i sits at i + 1; button 0 plays and button 1
		// deletes.
		return (Button)((ViewGroup)list().getChildAt(index + 1)).getChildAt(button);
	}

	@Test
	public void listsNewestFirstAndPlays()
	{
		assertEquals("b", row(0, 0).getText().toString());
		assertEquals("c", row(1, 0).getText().toString());
		assertEquals("a", row(2, 0).getText().toString());
		row(0, 0).performClick();
		Intent game = shadowOf(screen.get()).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(Uri.fromFile(new File(folder, "b")), game.getData());
		list().getChildAt(0).performClick();
		// New game starts the game with no data.
		assertNull(shadowOf(screen.get()).getNextStartedActivity().getData());
	}

	@Test
	public void deletesOnlyWhenConfirmed()
	{
		// Cancelling the confirm dialog must leave b on disk.
		row(0, 1).performClick();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new File(folder, "b").exists());
		// Confirming deletes b, and the list drops to the new-game button plus two rows, with c
		// first.
		row(0, 1).performClick();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(new File(folder, "b").exists());
		assertEquals(3, list().getChildCount());
		assertEquals("c", row(0, 0).getText().toString());
	}
}
