/*
 * Shows a web page in the launcher's banner area, which starts hidden. load creates a single
 * WebView on the main thread and loads the URI. The page callbacks then set loaded or failed, and
 * restoreLayout resizes the container.
 */
package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import apk.apkvision.games.punisher.LauncherActivity;
import apk.apkvision.games.punisher.R;
import apk.apkvision.games.runtime.Registry;

public final class WebBannerController
{
	public final void load(final Uri uri)
	{
		// Posted because a WebView must be created and used on the main thread.
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (webView == null)
				{
					webView = new WebView(launcher);
					webView.setWebViewClient(new WebViewClient()
					{
						@Override
						public void onPageFinished(WebView view, String url)
						{
							// Nothing in this class clears failed, so after one error, later pages
							// finish without showing the banner.
							if (!failed)
							{
								loaded = true;
								bannerContainer.setVisibility(View.VISIBLE);
							}
							restoreLayout();
						}

						@Override
						public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
						{
							failed = true;
							restoreLayout();
						}
					});
					bannerContainer.addView(webView);
				}
				ready = true;
				webView.loadUrl(uri.toString());
			}
		});
	}

	private void restoreLayout()
	{
		LinearLayout.LayoutParams wrapPage = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The current params are captured now. The runnable applies the wrap-content params if
		// loaded is set, and otherwise puts the captured ones back.
		mainHandler.post(new LayoutRestoreRunnable(launcher, bannerContainer, bannerContainer.getLayoutParams(), wrapPage));
	}

	public WebBannerController(LauncherActivity launcher)
	{
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.launcher = launcher;
		FrameLayout bannerContainer = launcher.findViewById(R.id.web_banner);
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
