package app.core;

import apk.apkvision.games.punisher.GameActivity;
import apk.apkvision.games.punisher.R;
import apk.apkvision.games.runtime.Registry;

import java.util.function.Consumer;

/**
 * Raw Consumer, so accept takes any Object. The work is done against the stored activity.
 */
public final class GameActivityConsumer implements Consumer
{
	@Override
	public final void accept(Object value)
	{
		activity.screen.setText(Boolean.TRUE.equals(value) ? R.string.ready : R.string.game_data_missing);
	}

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
