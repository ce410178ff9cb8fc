/*
 * Handles the Ok button of alerts built by showMessage, cancelling the dialog so the screen
 * beneath returns.
 */
package com.brirolix.qatarTrafficTickets;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener {
	
	final QatarTrafficTickets activity;
	
	AlertOkListener(QatarTrafficTickets activity){
		this.activity=activity;
	}

	public void onClick(DialogInterface dialog, int id) {
       dialog.cancel();
    }
}
