package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import apk.apkvision.games.runtime.Registry;

import java.io.File;

/**
 * Works with any Activity. The item and index are fixed at construction and passed into
 * onClick.
 */
public final class ActivityDialogClickHandler implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		((File)item).delete();
		activity.recreate();
	}

	public ActivityDialogClickHandler(Activity activity, Object item, int index)
	{
		this.index = index;
		this.activity = activity;
		this.item = item;
	}

	static
	{
		Registry.register(32, ActivityDialogClickHandler.class);
	}

	public final Activity activity;
	public final int index;
	public final Object item;
}
