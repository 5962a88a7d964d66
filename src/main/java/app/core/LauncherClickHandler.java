/*
 * Routes launcher button clicks by index. Index 0 opens the game once the download is complete, 1
 * opens the saves screen, and any other index opens settings.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import apk.apkvision.games.punisher.GameActivity;
import apk.apkvision.games.punisher.LauncherActivity;
import apk.apkvision.games.punisher.SavesActivity;
import apk.apkvision.games.punisher.SettingsActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Keeps the launcher and an index for the onClick. Both are fixed at construction.
 */
public final class LauncherClickHandler implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		DownloadManager manager = DownloadManager.getInstance(activity);
		// Until the file is complete, the game button starts or resumes the download instead.
		// start itself ignores the click while a run is already active.
		if (index == 0 && !manager.isComplete())
		{
			manager.start();
			return;
		}
		Class<?> screen = index == 0 ? GameActivity.class : index == 1 ? SavesActivity.class : SettingsActivity.class;
		activity.startActivity(new Intent(activity, screen));
	}

	public LauncherClickHandler(LauncherActivity activity, int index)
	{
		this.index = index;
		this.activity = activity;
	}

	static
	{
		Registry.register(25, LauncherClickHandler.class);
	}

	public final LauncherActivity activity;
	public final int index;
}
