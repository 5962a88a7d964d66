package app.core;

import android.view.View;
import android.view.ViewGroup;

import apk.apkvision.games.punisher.LauncherActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Holds the view together with both its original and its new layout params. Run decides
 * which to apply.
 */
public final class LayoutRestoreRunnable implements Runnable
{
	@Override
	public final void run()
	{
		view.setLayoutParams(activity.webBanner.loaded ? newParams : originalParams);
	}

	public LayoutRestoreRunnable(LauncherActivity activity, View view, ViewGroup.LayoutParams originalParams, ViewGroup.LayoutParams newParams)
	{
		this.activity = activity;
		this.view = view;
		this.originalParams = originalParams;
		this.newParams = newParams;
	}

	static
	{
		Registry.register(26, LayoutRestoreRunnable.class);
	}

	public final LauncherActivity activity;
	public final View view;
	public final ViewGroup.LayoutParams originalParams;
	public final ViewGroup.LayoutParams newParams;
}
