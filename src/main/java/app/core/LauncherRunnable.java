package app.core;

import apk.apkvision.games.punisher.LauncherActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Only the launcher is captured. All work happens in the native run.
 */
public final class LauncherRunnable implements Runnable
{
	@Override
	public final native void run();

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
