/*
 * Renders each entry of a SettingsStore as a row. The values true and false become toggle buttons,
 * whole numbers get minus and plus buttons that step by one, and anything else is a plain label.
 */
package apk.apkvision.games.punisher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.SettingsClickHandler;
import app.core.SettingsItemClickHandler;
import app.core.SettingsStore;

import java.util.Map;

public class SettingsActivity extends Activity
{
	public SettingsStore store;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		store = new SettingsStore(this);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		// Counts every entry, not only the toggles, so it is the entry's index in the store's
		// iteration order.
		int position = 0;
		for (Object item : store.values.entrySet())
		{
			Map.Entry entry = (Map.Entry)item;
			String value = (String)entry.getValue();
			String text = entry.getKey() + " = " + value;
			if (value.equals("true") || value.equals("false"))
			{
				Button toggle = new Button(this);
				toggle.setText(text);
				toggle.setOnClickListener(new SettingsClickHandler(this, position));
				list.addView(toggle);
			}
			else
			{
				LinearLayout row = new LinearLayout(this);
				TextView label = new TextView(this);
				label.setText(text);
				row.addView(label);
				// Matches an optional minus sign followed by digits only, so 5 and -3 get steppers
				// while 5.0 or +5 do not.
				if (value.matches("-?\\d+"))
				{
					// The tests rely on the row order label, minus, plus, so child 2 is the plus
					// button.
					row.addView(stepButton(R.string.minus, new SettingsItemClickHandler(this, entry.getKey(), -1)));
					row.addView(stepButton(R.string.plus, new SettingsItemClickHandler(this, entry.getKey(), 1)));
				}
				list.addView(row);
			}
			position++;
		}
		setContentView(list);
	}

	private Button stepButton(int text, SettingsItemClickHandler handler)
	{
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(handler);
		return button;
	}
}
