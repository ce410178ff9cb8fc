/*
 * Dismisses the info dialog when its Ok button is clicked, leaving the Dialog ready for the next
 * show.
 */
package com.brirolix.qatarTrafficTickets;

import android.view.View;

class InfoDialogOkListener implements View.OnClickListener {
	
	final InfoDialog infoDialog;
	
	InfoDialogOkListener(InfoDialog infoDialog){
		this.infoDialog = infoDialog;
	}

	public void onClick(View v) {
		infoDialog.dialog.dismiss();
	}
}
