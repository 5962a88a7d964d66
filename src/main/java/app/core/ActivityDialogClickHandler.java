package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import apk.apkvision.games.runtime.Registry;

/**
 * Works with any Activity. The item and index are fixed at construction and passed into the native
 * onClick.
 */
public final class ActivityDialogClickHandler implements DialogInterface.OnClickListener
{
	@Override
	public final native void onClick(DialogInterface dialog, int which);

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
