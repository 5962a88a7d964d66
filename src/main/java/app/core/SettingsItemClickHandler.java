package app.core;

import android.view.View;

import apk.apkvision.games.punisher.SettingsActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Like SettingsClickHandler, but it also carries an arbitrary item object into the native onClick.
 */
public final class SettingsItemClickHandler implements View.OnClickListener
{
	@Override
	public final native void onClick(View view);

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
