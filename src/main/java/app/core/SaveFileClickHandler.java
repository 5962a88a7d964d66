/*
 * Handles clicks on one save file. Index 0 opens the game with the file as the intent's data URI;
 * any other index asks for confirmation before deleting it.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import apk.apkvision.games.punisher.GameActivity;
import apk.apkvision.games.punisher.R;
import apk.apkvision.games.punisher.SavesActivity;
import apk.apkvision.games.runtime.Registry;

import java.io.File;

/**
 * Carries the saves screen, a File and an index into the onClick. All three are fixed at
 * construction.
 */
public final class SaveFileClickHandler implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		if (index == 0)
		{
			activity.startActivity(new Intent(activity, GameActivity.class).setData(Uri.fromFile(file)));
			return;
		}
		// The positive button passes the file to ActivityDialogClickHandler, which deletes it and
		// recreates the saves screen. The null cancel listener just dismisses the dialog.
		new AlertDialog.Builder(activity).setMessage(R.string.delete_save).setPositiveButton(R.string.delete, new ActivityDialogClickHandler(activity, file, 0)).setNegativeButton(R.string.cancel, null).show();
	}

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
