/*
 * Opens GameActivity with and without a save Uri and checks the text its screen ends up showing.
 * It also checks that confirming the back dialog finishes the activity.
 */
package apk.apkvision.games.punisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.core.DownloadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	private File gameData;
	private File save;

	@Before
	public void files() throws Exception
	{
		// Resets the shared manager so completeFile is this test's path; neither file exists until
		// a test creates it.
		DownloadManager.instance = null;
		gameData = DownloadManager.getInstance(RuntimeEnvironment.getApplication()).completeFile;
		save = new File(RuntimeEnvironment.getApplication().getFilesDir(), "save");
	}

	private static String shown(File saveFile) throws Exception
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).setData(saveFile == null ? null : Uri.fromFile(saveFile));
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		// The result arrives through the main looper, so this polls until the screen shows any
		// text.
		TestSupport.until(() -> game.screen.getText().length() > 0);
		return game.screen.getText().toString();
	}

	@Test
	public void readyWithGameDataAndSave() throws Exception
	{
		gameData.getParentFile().mkdirs();
		gameData.createNewFile();
		save.createNewFile();
		// Both files exist but are empty, and that already gives Ready.
		assertEquals("Ready", shown(save));
	}

	@Test
	public void missingGameDataOrSave() throws Exception
	{
		// No intent data and no game data file.
		assertEquals("Game data missing", shown(null));
		gameData.getParentFile().mkdirs();
		gameData.createNewFile();
		// Game data present but the save path never created still gives the same message.
		assertEquals("Game data missing", shown(save));
	}

	@Test
	public void backAsksThenQuits()
	{
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.onBackPressed();
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work posted by the click run before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}
}
