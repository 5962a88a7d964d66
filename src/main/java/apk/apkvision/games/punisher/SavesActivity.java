/*
 * Lists the save files in a folder under the app's files dir, newest first, below a new-game
 * button. Each row has one button that opens that save and one that deletes it.
 */
package apk.apkvision.games.punisher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import apk.apkvision.games.runtime.Registry;
import app.core.IndexComparator;
import app.core.SaveClickHandler;
import app.core.SaveFileClickHandler;

import java.io.File;
import java.util.Arrays;

public class SavesActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		Button newGame = new Button(this);
		newGame.setText(R.string.new_game);
		newGame.setOnClickListener(new SaveClickHandler(this, 0));
		list.addView(newGame);
		// listFiles returns null when the folder is missing, which leaves only the new-game
		// button.
		File[] files = new File(getFilesDir(), Registry.string(877)).listFiles();
		if (files != null)
		{
			// The tests show this order is by last-modified time, newest first: times of 1, 3 and
			// 2 million ms for a, b and c give rows b, c, a.
			Arrays.sort(files, new IndexComparator(0));
			for (File file : files)
			{
				LinearLayout row = new LinearLayout(this);
				Button play = new Button(this);
				play.setText(file.getName());
				play.setOnClickListener(new SaveFileClickHandler(this, file, 0));
				Button delete = new Button(this);
				delete.setText(R.string.delete);
				delete.setOnClickListener(new SaveFileClickHandler(this, file, 1));
				row.addView(play);
				row.addView(delete);
				list.addView(row);
			}
		}
		setContentView(list);
	}
}
