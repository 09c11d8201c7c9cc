/*
 * Tests the information screens opened from the menu, its drawer and Hausla_Support_1. It checks
 * their asset or web pages, labels, font-size spinners, back bars, dial and view intents, the
 * expandable health list with its sharing, and titles while the stored language is HINDI. Helpers
 * work in pairs: click or row taps a view and returns the next started intent, and open builds the
 * activity that intent names from that same intent, so its extras arrive. what turns an intent
 * into one short string, so a whole expected string can be compared at once.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.vallefen.AppTestSupport.app;
import static org.vallefen.AppTestSupport.clickRow;
import static org.vallefen.AppTestSupport.nextStarted;
import static org.vallefen.AppTestSupport.startedClass;
import static org.vallefen.AppTestSupport.toast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.vallefen.activities.Hausla_Support_1;
import org.vallefen.activities.MenuActivity;
import org.vallefen.misc.MySharedPreference;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	static final String PAGES = "file:///android_asset/pages/";

	/** Builds the screen an intent the app started names, from that intent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent in) throws Exception {
		// The cast is unchecked; the caller's variable type decides T.
		return (T) Robolectric.buildActivity(startedClass(in).asSubclass(Activity.class), in).setup().get();
	}

	static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return nextStarted(a);
	}

	/** Taps drawer row n (row 0 is the header). */
	static Intent row(Activity a, int n) {
		// Because row 0 is the header, content rows start at 1.
		clickRow((ListView) a.findViewById(R.id.drawer_list), n);
		return nextStarted(a);
	}

	/** A started intent in short: "Class [url name]" or "ACTION data". */
	static String what(Intent in) {
		if (in.getComponent() == null)
			return in.getAction().replace("android.intent.action.", "") + " " + in.getDataString();
		// The regex removes everything up to the last dot, e.g.
		// "org.vallefen.activities.Face_to_Reg" becomes "Face_to_Reg".
		String s = in.getComponent().getClassName().replaceAll(".*\\.", "");
		return in.hasExtra("url") ? s + " " + in.getStringExtra("url") + " " + in.getStringExtra("name") : s;
	}

	static void offline() {
		// With no active network, the app's connection check finds it offline.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** The message of the alert dialog on screen, which is then dismissed. */
	static String dialog() {
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shown.isShowing());
		// Dismissing it means the next call cannot pick up this same dialog as still showing.
		shown.dismiss();
		return shadowOf(shown).getMessage().toString();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String loaded(Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void aboutPagesShowTheirLabelsAndTheBackBarStepsBackThenCloses() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		String[] labels = { "Initial confusion", "Types of cancer", "Symptoms" };
		String[] pages = { "about", "TypesOfCancer", "symptom" };
		Activity about = null;
		for (int i = 0; i < 3; i++) {
			about = open(row(menu, i + 1));
			assertEquals(labels[i], text(about, R.id.desc));
			assertEquals(PAGES + pages[i] + ".html", loaded(about, R.id.webView1));
		}
		WebView web = (WebView) about.findViewById(R.id.webView1);
		// Two history entries let the first back tap go back in the page (one goBack call) while
		// the screen stays; the second tap makes no further goBack call and finishes the screen.
		shadowOf(web).pushEntryToHistory(PAGES + "symptom.html");
		shadowOf(web).pushEntryToHistory(PAGES + "about.html");
		about.findViewById(R.id.back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(about.isFinishing());
		about.findViewById(R.id.back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertTrue(about.isFinishing());
	}

	@Test
	public void helpGuideAndHauslaLoadTheirPagesAndTheSpinnerSetsTheFontSize() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Activity[] screens = { open(click(menu, R.id.btn2)),
				Robolectric.buildActivity(Hausla_Support_1.class).setup().get() };
		String[] pages = { "helpGuid", "Hsg" };
		int[] dimens = { R.dimen.text_webview_size_small, R.dimen.text_size_small, R.dimen.text_size_normal };
		for (int s = 0; s < 2; s++) {
			assertEquals(PAGES + pages[s] + ".html", loaded(screens[s], R.id.webView1));
			WebView web = (WebView) screens[s].findViewById(R.id.webView1);
			// Stepping down from 2 to 0 makes each setSelection a change from the spinner's
			// previous value.
			for (int i = 2; i >= 0; i--) {
				((Spinner) screens[s].findViewById(R.id.spinner)).setSelection(i);
				ShadowLooper.idleMainLooper();
				assertEquals((int) app().getResources().getDimension(dimens[i]), web.getSettings().getDefaultFontSize());
			}
		}
	}

	@Test
	public void hauslaDialsJoinsTheGroupOnlineAndOpensFaceToFace() throws Exception {
		Hausla_Support_1 hausla = Robolectric.buildActivity(Hausla_Support_1.class).setup().get();
		int[] buttons = { R.id.btn0001, R.id.btn0002, R.id.btn0003, R.id.btn0004 };
		String[] started = { "DIAL tel:18005550100", "DIAL tel:01205550100",
				"VIEW https://www.facebook.com/groups/examplegroup/", "Face_to_Reg" };
		for (int i = 0; i < 4; i++)
			assertEquals(started[i], what(click(hausla, buttons[i])));
		offline();
		// Offline, the group button starts nothing and shows the network alert instead.
		assertNull(click(hausla, R.id.btn0003));
		assertEquals("Please check your network connection", dialog());
	}

	@Test
	public void healthWellnessShowsItsHeadingsAndItemsAndSharesQuestionAndAnswer() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Activity wellness = open(row(menu, 11));
		ExpandableListView list = (ExpandableListView) wellness.findViewById(R.id.list_id);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		String[] headings = app().getResources().getStringArray(R.array.health_wellness);
		int[] items = { R.array.G1_items, R.array.G2_items, R.array.G3_items };
		assertEquals(3, adapter.getGroupCount());
		for (int g = 0; g < 3; g++) {
			View group = adapter.getGroupView(g, true, null, list);
			assertEquals(headings[g], ((TextView) group.findViewById(R.id.heading_item)).getText().toString());
			String[] answers = app().getResources().getStringArray(items[g]);
			assertEquals(answers.length, adapter.getChildrenCount(g));
			for (int c = 0; c < answers.length; c++) {
				// isLastChild is true only for the final child of the group.
				View child = adapter.getChildView(g, c, c == answers.length - 1, null, list);
				assertEquals(answers[c], ((TextView) child.findViewById(R.id.child_item)).getText().toString());
			}
			group.findViewById(R.id.Qshare).performClick();
			// The share goes through a chooser, so the intent that carries the content is the one
			// held in its EXTRA_INTENT.
			Intent share = nextStarted(wellness).getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(headings[g], share.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals(answers[0], share.getStringExtra(Intent.EXTRA_TEXT));
			// The toast joins the heading and the first answer with no separator.
			assertEquals(headings[g] + answers[0], toast());
		}
	}

	@Test
	public void benefitScreenShowsTheBenefitOrTheHealthToolsText() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Drawer rows 9 and 10 open the same kind of screen, each with its own text and label.
		Activity tools = open(row(menu, 9));
		assertEquals(app().getString(R.string.health_tools), text(tools, R.id.benefit_tv));
		assertEquals("Health Tools", text(tools, R.id.bottom_layout));
		Activity benefit = open(row(menu, 10));
		assertEquals(app().getString(R.string.benefit_text), text(benefit, R.id.benefit_tv));
		assertEquals("Application Benefit", text(benefit, R.id.bottom_layout));
		assertEquals("http://www.foundation.example", loaded(benefit, R.id.webview));
		// Tapping the link text loads another address into the same web view.
		benefit.findViewById(R.id.url_tv).performClick();
		assertEquals("https://www.facebook.com/examplefoundation/", loaded(benefit, R.id.webview));
	}

	@Test
	public void linkedPageLoadsItsUrlUnderItsNameAndHindiNamesGetKrutiDevTitles() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Activity page = open(click(menu, R.id.btn8));
		assertEquals("https://www.facebook.com/examplefoundation", loaded(page, R.id.webview));
		assertEquals("Connect to Us", text(page, R.id.title_act));

		// The language is stored before hausla is built; the menu was built earlier, yet its btn8
		// screen must still come up with the Hindi title.
		new MySharedPreference(app()).setLang("HINDI");
		Hausla_Support_1 hausla = Robolectric.buildActivity(Hausla_Support_1.class).setup().get();
		Intent[] starts = { row(hausla, 7), click(menu, R.id.btn8), row(hausla, 9), row(hausla, 10) };
		String[] titles = { "bejtsalh", "gekjs lkFk tqMsa", "Cyk\u00a1x", "csolkbV" };
		for (int i = 0; i < 4; i++)
			assertEquals(titles[i], text(open(starts[i]), R.id.title_act));
	}

	@Test
	public void helpMeLoadsTheMapWithJavaScriptAndItsBackBarCloses() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Activity help = open(row(menu, 12));
		// Row 12 opens the map page in a web view that has JavaScript enabled and a WebViewClient
		// set; its back bar just finishes the screen.
		assertEquals("https://www.google.co.in/maps?source=tldso", loaded(help, R.id.mapview));
		assertTrue(((WebView) help.findViewById(R.id.mapview)).getSettings().getJavaScriptEnabled());
		assertNotNull(shadowOf((WebView) help.findViewById(R.id.mapview)).getWebViewClient());
		help.findViewById(R.id.back).performClick();
		assertTrue(help.isFinishing());
	}
}
