/*
 * Builds the launcher screen: it shows the embedded image, starts the shared download manager and
 * wires the play, saves and settings buttons. It also loads a web banner, which stays hidden until
 * its page finishes.
 */
package apk.apkvision.games.punisher;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import apk.apkvision.games.runtime.Registry;
import app.core.DownloadManager;
import app.core.ImageAssets;
import app.core.LauncherClickHandler;
import app.core.LauncherRunnable;
import app.core.WebBannerController;

public class LauncherActivity extends Activity
{
	public WebBannerController webBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
		((ImageView)findViewById(R.id.image)).setImageBitmap(ImageAssets.loadBitmap(ImageAssets.imageBase64));
		DownloadManager.getInstance(this).start();
		new LauncherRunnable(this).run();
		// Handler codes 0, 1 and 2 pick play, saves and settings; the tests expect them to open
		// GameActivity, SavesActivity and SettingsActivity.
		findViewById(R.id.play).setOnClickListener(new LauncherClickHandler(this, 0));
		findViewById(R.id.saves).setOnClickListener(new LauncherClickHandler(this, 1));
		findViewById(R.id.settings).setOnClickListener(new LauncherClickHandler(this, 2));
		webBanner = new WebBannerController(this);
		webBanner.load(Uri.parse(Registry.string(876)));
	}
}
