package app.core;

import android.content.Intent;
import android.view.View;

import apk.apkvision.games.punisher.GameActivity;
import apk.apkvision.games.punisher.SavesActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Keeps the saves screen and an index for the onClick. No file is attached.
 */
public final class SaveClickHandler implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		activity.startActivity(new Intent(activity, GameActivity.class));
	}

	public SaveClickHandler(SavesActivity activity, int index)
	{
		this.index = index;
		this.activity = activity;
	}

	static
	{
		Registry.register(31, SaveClickHandler.class);
	}

	public final SavesActivity activity;
	public final int index;
}
