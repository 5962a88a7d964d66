/*
 * Checks the launcher's embedded image and its web banner. The image decodes to 192 by 192 pixels,
 * also when its Base64 is cut into pieces, and the banner container stays gone until its page
 * finishes without an error.
 */
package apk.apkvision.games.punisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.DownloadManager;
import app.core.ImageAssets;
import apk.apkvision.games.runtime.Registry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest
{
	private LauncherActivity launcher;

	@Before
	public void start()
	{
		// Gives each launch a fresh manager, so no earlier test's download state carries over.
		DownloadManager.instance = null;
		launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
	}

	@Test
	public void showsEmbeddedImageAndHidesBanner()
	{
		Bitmap image = ((BitmapDrawable)((ImageView)launcher.findViewById(R.id.image)).getDrawable()).getBitmap();
		assertEquals(192, image.getWidth());
		assertEquals(192, image.getHeight());
		assertEquals(View.GONE, launcher.findViewById(R.id.web_banner).getVisibility());
	}

	@Test
	public void loadsImageCutIntoParts()
	{
		String whole = ImageAssets.imageBase64[0];
		// Cuts at 7 and 2000 characters; 7 is not a multiple of 4, so the pieces need not end on a
		// Base64 group.
		Bitmap image = ImageAssets.loadBitmap(new String[] { whole.substring(0, 7), whole.substring(7, 2000), whole.substring(2000) });
		assertEquals(192, image.getWidth());
		assertEquals(192, image.getHeight());
	}

	@Test
	public void bannerShowsWhenPageFinishes()
	{
		FrameLayout banner = launcher.findViewById(R.id.web_banner);
		// The page view is the banner container's first child.
		WebView page = (WebView)banner.getChildAt(0);
		assertEquals(Registry.string(876), shadowOf(page).getLastLoadedUrl());
		// Calls the client directly as if the page had loaded, then idles so posted work runs.
		shadowOf(page).getWebViewClient().onPageFinished(page, Registry.string(876));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Showing the banner also switches its height to wrap content.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.getLayoutParams().height);
	}

	@Test
	public void bannerStaysGoneWhenPageFails()
	{
		FrameLayout banner = launcher.findViewById(R.id.web_banner);
		ViewGroup.LayoutParams original = banner.getLayoutParams();
		WebView page = (WebView)banner.getChildAt(0);
		WebViewClient client = shadowOf(page).getWebViewClient();
		// An error before the finish must keep the banner hidden even though onPageFinished still
		// fires.
		client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "", Registry.string(876));
		client.onPageFinished(page, Registry.string(876));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());
		// The same params object means the layout was never touched.
		assertSame(original, banner.getLayoutParams());
	}
}
