/*
 * Holds one info dialog per instance and exposes click and touch listeners that open it.
 */
package com.brirolix.qatarTrafficTickets;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

public class InfoDialog {

	Dialog dialog;
	
	public InfoDialog(QatarTrafficTickets activity){
		dialog = new Dialog(activity, R.style.InfoDialog);
	}
	
	public View.OnClickListener clickListener = new InfoDialogClickListener(this);
	public View.OnTouchListener touchListener = new InfoDialogTouchListener(this);
	
	public void show(View view){
		
		// The content and the Ok button's dismiss listener are set again on each show, so repeated
		// opens reuse the same Dialog.
		dialog.setContentView(R.layout.custom_dialog);
        
        dialog.setTitle(R.string.infoTitle);

        Button btnOk = (Button) dialog.findViewById(R.id.infoOk);
        
        btnOk.setOnClickListener(new InfoDialogOkListener(this));
        
        dialog.show();
	}
	
	
}
