/*
 * Starts a lookup through fetchDetails when Submit is clicked; the activity validates the input
 * and launches the task.
 */
package com.brirolix.qatarTrafficTickets;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	
	final QatarTrafficTickets activity;
	
	SubmitClickListener(QatarTrafficTickets activity){
		this.activity=activity;
	}

	public void onClick(View v) {
        activity.fetchDetails(v);
    }
}
