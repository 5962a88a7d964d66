/*
 * Hosts one game session: it takes an optional save path from the launching intent and has a
 * GameLoader load the downloaded game data file together with that save. When the loader's
 * callback runs, it passes the loader's ready value to a GameActivityConsumer. Back asks for
 * confirmation before quitting.
 */
package apk.apkvision.games.punisher;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.core.DownloadManager;
import app.core.GameActivityConsumer;
import app.core.GameDialogClickHandler;
import app.core.GameLoader;

public class GameActivity extends Activity
{
	/**
	 * Stands in for the game engine's surface: the engine is not part of this code.
	 */
	public TextView screen;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		screen = new TextView(this);
		setContentView(screen);
		// No data Uri means a new game, and it is passed on as a null save path.
		Uri save = getIntent().getData();
		final GameLoader loader = new GameLoader(this);
		loader.load(DownloadManager.getInstance(this).completeFile.getPath(), save == null ? null : save.getPath(), new Runnable()
		{
			@Override
			public void run()
			{
				new GameActivityConsumer(GameActivity.this).accept(loader.ready);
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		// Only the positive button acts; the null listener on the negative button just dismisses
		// the dialog.
		new AlertDialog.Builder(this).setMessage(R.string.quit_game).setPositiveButton(R.string.quit, new GameDialogClickHandler(this, 0)).setNegativeButton(R.string.cancel, null).show();
	}
}
