/*
 * Refreshes the launcher's status text from the shared DownloadManager and reschedules itself
 * every 500 ms. It stops once the download is complete or the activity is finishing.
 */
package app.core;

import android.widget.TextView;

import apk.apkvision.games.punisher.LauncherActivity;
import apk.apkvision.games.punisher.R;
import apk.apkvision.games.runtime.Registry;

/**
 * Only the launcher is captured. All work happens in run.
 */
public final class LauncherRunnable implements Runnable
{
	@Override
	public final void run()
	{
		if (activity.isFinishing())
		{
			return;
		}
		DownloadManager manager = DownloadManager.getInstance(activity);
		TextView status = activity.findViewById(R.id.status);
		// Complete is the only state that shows the final size and stops the polling.
		if (manager.state == 4)
		{
			status.setText(activity.getString(R.string.complete, DownloadManager.formatBytes(manager.completeLength)));
			return;
		}
		// A failed download keeps polling too, so a later start that changes the state is picked
		// up.
		if (manager.state == 3)
		{
			status.setText(activity.getString(R.string.failed, manager.errorCode));
		}
		else
		{
			// Shows the whole-number percentage and resumeOffset, the number of bytes written to
			// disk so far.
			status.setText(activity.getString(R.string.downloading, manager.getProgressPercent(), DownloadManager.formatBytes(manager.resumeOffset)));
		}
		status.postDelayed(this, 500);
	}

	public LauncherRunnable(LauncherActivity activity)
	{
		this.activity = activity;
	}

	static
	{
		Registry.register(27, LauncherRunnable.class);
	}

	public final LauncherActivity activity;
}
