/*
 * Runs full lookups in Robolectric against the local violations server. The server starts once on
 * a free port, and its URL goes into the violations.url system property. Each test starts the
 * activity, enters a plate and triggers the lookup by touch, click or keyboard action. It then
 * waits on the progress bar before checking the alert, the shown page and the results tables.
 */
package com.brirolix.qatarTrafficTickets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TableRow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import violations.ViolationsServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LookupTest {

	private static HttpServer server;
	private static String url;

	@BeforeClass
	public static void startService() throws Exception {
		// Port 0 lets the system pick a free port; the real port is read back from the server's
		// address to build the URL.
		server = ViolationsServer.start(0);
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/TFCViolations/Actions";
		System.setProperty("violations.url", url);
	}

	@AfterClass
	public static void stopService() {
		server.stop(0);
		System.clearProperty("violations.url");
	}

	/**
	 * Returns the activity once the lookup has finished; byTouch drives the button with raw
	 * ACTION_DOWN events instead of performClick.
	 */
	private static QatarTrafficTickets lookUp(String plate, boolean byTouch) throws InterruptedException {
		QatarTrafficTickets activity = QatarTrafficTicketsTest.start();
		activity.regNumberInput.setText(plate);
		if (byTouch) {
			// A second tap while the lookup runs starts no second one.
			QatarTrafficTicketsTest.touch(activity.submitButton);
			QatarTrafficTicketsTest.touch(activity.submitButton);
		} else
			activity.submitButton.performClick();
		waitForLookup(activity);
		return activity;
	}

	static void waitForLookup(QatarTrafficTickets activity) throws InterruptedException {
		// Polls for at most 1000 rounds of 10 ms, about ten seconds, running the main looper each
		// round so results posted by the background lookup get handled; it stops as soon as the
		// bar is no longer visible.
		for (int k = 0; k < 1000 && activity.progressBar.getVisibility() == View.VISIBLE; k++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails if the bar is still shown after the cap.
		assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
	}

	private static String alert() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog that exists but was dismissed counts as no alert and gives null.
		return alert != null && alert.isShowing() ? shadowOf(alert).getMessage().toString() : null;
	}

	private static String cell(ViewGroup table, int row) {
		// Each table row holds its label at child 0 and its value at child 2.
		return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(2)).getText().toString();
	}

	@Test
	public void plateWithViolationsShowsATableEachAndIsSaved() throws Exception {
		QatarTrafficTickets activity = lookUp("123456", true);
		assertNull(alert());
		assertEquals(1, activity.flipper.getDisplayedChild());
		ViewGroup tables = (ViewGroup) activity.findViewById(R.id.fineDetailsView);
		// Tables alternate with other children, so two violations give four children, with tables
		// at 0 and 2.
		assertEquals(4, tables.getChildCount());
		ViewGroup first = (ViewGroup) tables.getChildAt(0), second = (ViewGroup) tables.getChildAt(2);
		assertEquals(7, first.getChildCount());
		assertEquals(7, second.getChildCount());
		// These must match the server's data file for plate 123456, in its column order after the
		// plate.
		String[] expected = {"V-2026-0101", "15/03/2026", "08:42", "Exceeding the speed limit", "Salwa Road", "0", "500"};
		for (int row = 0; row < 7; row++)
			assertEquals(expected[row], cell(first, row));
		assertEquals("V-2026-0214", cell(second, 0));
		assertEquals("300", cell(second, 6));
		assertEquals("123456", activity.getSharedPreferences("QatarTrafficTickets", Context.MODE_PRIVATE)
			.getString("regNumber", null));
	}

	@Test
	public void messagesShowInAnAlertOnTheInputPage() throws Exception {
		QatarTrafficTickets activity = lookUp("999", true);
		assertEquals("No Violations", alert());
		assertEquals(0, activity.flipper.getDisplayedChild());

		// Nothing is expected to answer on port 1, so the lookup fails and the error message is
		// checked; finally puts the server URL back for later tests.
		System.setProperty("violations.url", "http://127.0.0.1:1/TFCViolations/Actions");
		try {
			activity = lookUp("123456", false);
		} finally {
			System.setProperty("violations.url", url);
		}
		assertEquals("Not a valid number/Error processing data", alert());
		assertEquals(0, activity.flipper.getDisplayedChild());
	}

	@Test
	public void emptyFieldAsksForANumberAndPostsNothing() {
		QatarTrafficTickets activity = QatarTrafficTicketsTest.start();
		activity.regNumberInput.setText("");
		activity.submitButton.performClick();
		// Checked without waiting: an empty field must show the prompt without ever starting a
		// lookup.
		assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
		assertEquals("Please enter valid number", alert());
		// The neutral button dismisses the prompt; idling the looper lets that take effect before
		// alert() is checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(alert());
	}

	@Test
	public void keyboardActionStartsALookup() throws Exception {
		QatarTrafficTickets activity = QatarTrafficTicketsTest.start();
		activity.regNumberInput.setText("77");
		// The search action is sent twice, and the lookup must still finish and show the results
		// page.
		activity.regNumberInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		activity.regNumberInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForLookup(activity);
		assertEquals(1, activity.flipper.getDisplayedChild());
		ViewGroup table = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fineDetailsView)).getChildAt(0);
		// Row 3 is the description row.
		assertEquals("Crossing a red light", cell(table, 3));
	}
}
