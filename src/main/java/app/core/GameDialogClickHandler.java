package app.core;

import android.content.DialogInterface;

import apk.apkvision.games.punisher.GameActivity;
import apk.apkvision.games.runtime.Registry;

/**
 * Carries the game activity and an index into the onClick. The dialog's which value arrives
 * separately.
 */
public final class GameDialogClickHandler implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}

	public GameDialogClickHandler(GameActivity activity, int index)
	{
		this.index = index;
		this.activity = activity;
	}

	static
	{
		Registry.register(11, GameDialogClickHandler.class);
	}

	public final GameActivity activity;
	public final int index;
}
