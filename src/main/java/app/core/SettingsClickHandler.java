package app.core;

import android.view.View;

import apk.apkvision.games.punisher.SettingsActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Keeps the settings screen and an index for the onClick. Both are fixed at construction.
 */
public final class SettingsClickHandler implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		String key = (String)activity.store.values.keySet().toArray()[index];
		activity.store.putBoolean(key, !activity.store.getBoolean(key, false));
		activity.recreate();
	}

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
