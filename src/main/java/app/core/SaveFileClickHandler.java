package app.core;

import android.view.View;

import apk.apkvision.games.punisher.SavesActivity;
import apk.apkvision.games.runtime.Registry;

import java.io.File;

/**
 * Carries the saves screen, a File and an index into the native onClick. All three are fixed at
 * construction.
 */
public final class SaveFileClickHandler implements View.OnClickListener
{
	@Override
	public final native void onClick(View view);

	public SaveFileClickHandler(SavesActivity activity, File file, int index)
	{
		this.index = index;
		this.activity = activity;
		this.file = file;
	}

	static
	{
		Registry.register(30, SaveFileClickHandler.class);
	}

	public final SavesActivity activity;
	public final File file;
	public final int index;
}
