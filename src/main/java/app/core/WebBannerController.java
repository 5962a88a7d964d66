package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import apk.apkvision.games.punisher.LauncherActivity;
import apk.apkvision.games.punisher.R;
import apk.apkvision.games.runtime.Registry;

public final class WebBannerController
{
	public final native void load(Uri uri);

	/**
	 * The launcher's layout must already be set. Otherwise findViewById returns null and
	 * setVisibility throws.
	 */
	public WebBannerController(LauncherActivity launcher)
	{
		// Bound to the main looper, so posted work runs on the UI thread whichever thread calls
		// load.
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.launcher = launcher;
		FrameLayout bannerContainer = (FrameLayout)launcher.findViewById(R.id.web_banner);
		this.bannerContainer = bannerContainer;
		bannerContainer.setVisibility(View.GONE);
	}

	static
	{
		Registry.register(16, WebBannerController.class);
	}

	public final Handler mainHandler;
	public final LauncherActivity launcher;
	public final FrameLayout bannerContainer;
	public WebView webView;
	public boolean ready;
	public boolean loaded;
	public boolean failed;
	public boolean hidden;
}
