/*
 * Sends a click on the clear icon to the activity, which empties the registration field and
 * animates the icon.
 */
package com.brirolix.qatarTrafficTickets;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

	final QatarTrafficTickets activity;
	
	ClearClickListener(QatarTrafficTickets activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		activity.clearText(view);
	}
}
