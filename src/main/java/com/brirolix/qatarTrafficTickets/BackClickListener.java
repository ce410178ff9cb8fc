package com.brirolix.qatarTrafficTickets;

import android.view.View;

/**
 * Goes back to the input page as hardware Back does.
 */
class BackClickListener implements View.OnClickListener {
	
	final QatarTrafficTickets activity;
	
	BackClickListener(QatarTrafficTickets activity){
		this.activity=activity;
	}

	public void onClick(View v) {
    	activity.onBackPressed();
    }
}
