package app.core;

import apk.apkvision.games.punisher.GameActivity;
import apk.apkvision.games.runtime.Registry;

import java.util.function.Consumer;

/**
 * Raw Consumer, so accept takes any Object. The work is native, against the stored activity.
 */
public final class GameActivityConsumer implements Consumer
{
	@Override
	public final native void accept(Object value);

	public GameActivityConsumer(GameActivity activity)
	{
		this.activity = activity;
	}

	static
	{
		Registry.register(13, GameActivityConsumer.class);
	}

	public final GameActivity activity;
}
