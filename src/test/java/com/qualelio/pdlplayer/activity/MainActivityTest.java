/*
 * Tests that MainActivity is the app's only launcher entry and that its four main buttons are
 * visible. Three of the buttons start the local, search and Wi-Fi share screens, and the title
 * bar's settings text opens SettingActivity.
 */
package com.qualelio.pdlplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualelio.pdlplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Searches a view tree depth-first for the first TextView whose text equals the given string,
	 * checking a view before its children; returns null when nothing matches.
	 */
	static TextView findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void launcherStartsMainWithButtonsAndSettings() {
		// setPackage limits the query to this app, so a single match shows it has exactly one
		// launcher activity.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		assertEquals(1, found.size());
		assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

		// Built with the launcher intent so the activity starts as it would from the home screen.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		for (int id : new int[] { R.id.localbutton, R.id.searchbutton, R.id.connectbutton, R.id.sharetbutton }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		// Found by its text because Toobar gives its children no ids; if the text changes,
		// findText returns null and performClick throws.
		findText(activity.findViewById(R.id.toobar), "设置").performClick();
		assertEquals(SettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mainButtonsOpenTheirScreens() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.localbutton).performClick();
		assertEquals(LocalActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.searchbutton).performClick();
		assertEquals(SearchActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.sharetbutton).performClick();
		assertEquals(WifiShareAcvitvity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The connect button is not clicked here, so after three starts the queue must be empty,
		// which shows each click started exactly one activity.
		assertTrue(shadowOf(activity).getNextStartedActivity() == null);
	}
}
