/*
 * Checks the activity's screens without any network lookup: the saved number, the clear button,
 * the info dialog, moving between the input and results pages, and hiding the keyboard. start()
 * and touch() are also used by the other test classes. onResults fills the results page by calling
 * showResults directly with one made-up row of seven cells.
 */
package com.brirolix.qatarTrafficTickets;

import android.support.v7.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QatarTrafficTicketsTest {

	static QatarTrafficTickets start() {
		// setup() takes the activity through create, start, resume and visible, so its views and
		// action bar exist.
		return Robolectric.buildActivity(QatarTrafficTickets.class).setup().get();
	}

	static void touch(View view) {
		// Sends only an ACTION_DOWN at (1, 1) with no ACTION_UP, so it checks views that act on
		// the touch itself rather than on a click.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	// The results page as a lookup with one violation leaves it.
	private static QatarTrafficTickets onResults() {
		QatarTrafficTickets activity = start();
		new FetchViolationsTask(activity).showResults(Arrays.asList(new String[][] {{"1", "2", "3", "4", "5", "6", "7"}}));
		assertEquals(1, activity.flipper.getDisplayedChild());
		return activity;
	}

	private static void assertOnInputPage(QatarTrafficTickets activity) {
		assertEquals(0, activity.flipper.getDisplayedChild());
		// On the input page the action bar's up arrow must be off.
		assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
	}

	@Test
	public void startRestoresLastNumber() {
		RuntimeEnvironment.getApplication().getSharedPreferences("QatarTrafficTickets", Context.MODE_PRIVATE)
			.edit().putString("regNumber", "123456").commit();
		assertEquals("123456", start().regNumberInput.getText().toString());
	}

	@Test
	public void clearEmptiesFieldByClickAndTouch() {
		QatarTrafficTickets activity = start();
		activity.regNumberInput.setText("123");
		activity.findViewById(R.id.clear).performClick();
		assertEquals("", activity.regNumberInput.getText().toString());
		activity.regNumberInput.setText("123");
		touch(activity.findViewById(R.id.clear));
		assertEquals("", activity.regNumberInput.getText().toString());
	}

	@Test
	public void infoOpensFromImageAndMenuAndOkCloses() {
		QatarTrafficTickets activity = start();
		activity.findViewById(R.id.infoButton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.infoTitle), shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.infoOk).performClick();
		assertFalse(dialog.isShowing());
		// After OK dismisses it, touching the info image shows the same dialog object again, while
		// the menu item below shows a different one.
		touch(activity.findViewById(R.id.infoButton));
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.mnuInfo));
		assertNotSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backAndHomeReturnToInputPage() {
		QatarTrafficTickets activity = onResults();
		assertNotEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		// Back on the results page returns to the input page instead of finishing; only a second
		// back leaves.
		activity.onBackPressed();
		assertOnInputPage(activity);
		assertFalse(activity.isFinishing());

		activity = onResults();
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		assertOnInputPage(activity);
		// Home on the input page keeps it there; its return value is not checked here.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertOnInputPage(activity);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onScreenBackThenHardwareBackLeaves() {
		// Runs once with performClick and once with a raw touch on the on-screen back button.
		for (boolean byTouch : new boolean[] {false, true}) {
			QatarTrafficTickets activity = onResults();
			if (byTouch)
				touch(activity.findViewById(R.id.back));
			else
				activity.findViewById(R.id.back).performClick();
			assertOnInputPage(activity);
			activity.onBackPressed();
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void touchEndingOutsideFieldHidesKeyboard() {
		QatarTrafficTickets activity = start();
		View field = activity.regNumberInput;
		assertTrue(field.requestFocus());
		shadowOf(activity).setCurrentFocus(field); // Robolectric's activity keeps its own focus
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(field, 0);
		int[] at = new int[2];
		field.getLocationOnScreen(at);
		// An ACTION_UP one pixel inside the field leaves the keyboard up.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
		assertTrue(shadowOf(imm).isSoftInputVisible());
		// An ACTION_UP five pixels below the field's bottom edge must hide it.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 1, at[1] + field.getHeight() + 5, 0));
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
