package apk.apkvision.games.punisher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command: starts the launcher under Robolectric, the app's host here, and prints
 * what its screen shows. Left out of the plain test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample
{
	@Test
	public void start()
	{
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		print(launcher.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent)
	{
		String id = view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView)view).getText() + "\"" : "";
		String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
		System.out.println(indent + id + " " + view.getClass().getSimpleName() + text + " " + visibility);
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
			{
				print(((ViewGroup)view).getChildAt(i), indent + "  ");
			}
		}
	}
}
