package com.brirolix.qatarTrafficTickets;

import android.view.View;

/**
 * Flips the flipper back one page without changing showingResults.
 */
class BackClickListener implements View.OnClickListener {
	
	final QatarTrafficTickets activity;
	
	BackClickListener(QatarTrafficTickets activity){
		this.activity=activity;
	}

	public void onClick(View v) {
    	activity.flipper.showPrevious();
    }
}
