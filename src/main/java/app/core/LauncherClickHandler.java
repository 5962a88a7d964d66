package app.core;

import android.view.View;

import apk.apkvision.games.punisher.LauncherActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Keeps the launcher and an index for the native onClick. Both are fixed at construction.
 */
public final class LauncherClickHandler implements View.OnClickListener
{
	@Override
	public final native void onClick(View view);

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
