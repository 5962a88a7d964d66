/*
 * Adds index to the integer setting named by item, then recreates the settings screen so it shows
 * the new value.
 */
package app.core;

import android.view.View;

import apk.apkvision.games.punisher.SettingsActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Like SettingsClickHandler, but it also carries an arbitrary item object into the onClick.
 */
public final class SettingsItemClickHandler implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		String key = (String)item;
		// A missing or non-numeric value counts as 0. For example, a stored "3" with index 2 saves
		// 5, and a negative index lowers the value.
		activity.store.putInt(key, activity.store.getInt(key, 0) + index);
		activity.recreate();
	}

	public SettingsItemClickHandler(SettingsActivity activity, Object item, int index)
	{
		this.index = index;
		this.activity = activity;
		this.item = item;
	}

	static
	{
		Registry.register(4, SettingsItemClickHandler.class);
	}

	public final SettingsActivity activity;
	public final int index;
	public final Object item;
}
