package app.core;

import android.view.View;

import apk.apkvision.games.punisher.SettingsActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Keeps the settings screen and an index for the native onClick. Both are fixed at construction.
 */
public final class SettingsClickHandler implements View.OnClickListener
{
	@Override
	public final native void onClick(View view);

	public SettingsClickHandler(SettingsActivity activity, int index)
	{
		this.index = index;
		this.activity = activity;
	}

	static
	{
		Registry.register(3, SettingsClickHandler.class);
	}

	public final SettingsActivity activity;
	public final int index;
}
