/*
 * Opens the owning info dialog when the info button is clicked, passing the clicked view along.
 */
package com.brirolix.qatarTrafficTickets;

import android.view.View;

class InfoDialogClickListener implements View.OnClickListener {
	
	final InfoDialog infoDialog;
	
	InfoDialogClickListener(InfoDialog infoDialog){
		this.infoDialog=infoDialog;
	}

	public void onClick(View v) {
		infoDialog.show(v);
	}
}
