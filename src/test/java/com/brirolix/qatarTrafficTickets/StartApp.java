/*
 * Starts the app once and prints its input page. When a plate is given, it prints either the alert
 * message or each violation's rows as label and value pairs.
 */
package com.brirolix.qatarTrafficTickets;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as the launcher does and prints what it shows; with -Dplate=...
 * it looks that plate up: mvn test -Dtest=StartApp -Dplate=...
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void run() throws InterruptedException {
		QatarTrafficTickets activity = QatarTrafficTicketsTest.start();
		System.out.println("Input page: regNumber [" + activity.regNumberInput.getText() + "], "
			+ activity.submitButton.getText());
		String plate = System.getProperty("plate");
		// Without -Dplate only the input page is printed.
		if (plate == null)
			return;
		activity.regNumberInput.setText(plate);
		activity.submitButton.performClick();
		// Waits on the progress bar as LookupTest does, failing if the lookup never ends.
		LookupTest.waitForLookup(activity);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		if (alert != null && alert.isShowing()) {
			System.out.println("Alert: " + shadowOf(alert).getMessage());
			return;
		}
		ViewGroup tables = (ViewGroup) activity.findViewById(R.id.fineDetailsView);
		// Tables sit at even child indexes, so t / 2 + 1 numbers the violations from 1.
		for (int t = 0; t < tables.getChildCount(); t += 2) {
			System.out.println("Violation " + (t / 2 + 1) + ":");
			ViewGroup table = (ViewGroup) tables.getChildAt(t);
			for (int r = 0; r < table.getChildCount(); r++) {
				TableRow row = (TableRow) table.getChildAt(r);
				// Child 0 of a row is its label and child 2 its value.
				System.out.println("  " + ((TextView) row.getChildAt(0)).getText() + ": "
					+ ((TextView) row.getChildAt(2)).getText());
			}
		}
	}
}
