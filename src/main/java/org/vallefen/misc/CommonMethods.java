/*
 * Configures a WebView for the bundled pages and loads a URL into it after clearing its cache.
 */
package org.vallefen.misc;

import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.vallefen.R;

/**
 * WebView settings and loading shared by the screens that show a bundled page.
 */
public class CommonMethods {

	Context context;

	public CommonMethods(Context context) {
		this.context = context;
	}

	/**
	 * At most one flag is true and picks the text size; with all false the WebView keeps its
	 * default size.
	 */
	@SuppressWarnings("deprecation")
	public void webViewSetting(boolean isSmallText, boolean isMediumText, boolean isLargeText, WebView wv, Resources res) {
		WebSettings settings = wv.getSettings();
		settings.setJavaScriptEnabled(true);
		if (isSmallText) {
			// getDimension returns pixels as a float, and the cast drops the fraction. Small wins
			// when more than one flag is set, since the checks run in order.
			settings.setDefaultFontSize((int) res.getDimension(R.dimen.text_webview_size_small));
		} else if (isMediumText) {
			settings.setDefaultFontSize((int) res.getDimension(R.dimen.text_size_small));
		} else if (isLargeText) {
			settings.setDefaultFontSize((int) res.getDimension(R.dimen.text_size_normal));
		}
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// With no cache mode, app cache off and loadWebview clearing the cache, every load reads
		// the page again.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAppCacheEnabled(false);
		settings.setLoadsImagesAutomatically(true);
		settings.setGeolocationEnabled(false);
		settings.setNeedInitialFocus(false);
		settings.setSaveFormData(false);
	}

	public void loadWebview(WebView wv, String url) {
		// Passing true also clears the disk files, not just memory.
		wv.clearCache(true);
		wv.loadUrl(url);
	}
}
