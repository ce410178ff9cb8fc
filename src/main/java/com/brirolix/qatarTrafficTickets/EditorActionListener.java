package com.brirolix.qatarTrafficTickets;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
	
	final QatarTrafficTickets activity;
	
	EditorActionListener(QatarTrafficTickets activity){
		this.activity=activity;
	}

	/**
	 * Runs a lookup for any editor action unless one is running (Submit is disabled then);
	 * returning false lets the keyboard's default handling, such as closing, still happen.
	 */
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(activity.submitButton.isEnabled())
			activity.fetchDetails(v);
		return false;
	}
}
