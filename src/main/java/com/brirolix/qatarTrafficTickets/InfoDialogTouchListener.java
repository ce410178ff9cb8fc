/*
 * Opens the info dialog as soon as a finger touches the info button.
 */
package com.brirolix.qatarTrafficTickets;

import android.view.MotionEvent;
import android.view.View;

class InfoDialogTouchListener implements View.OnTouchListener {
	
	final InfoDialog infoDialog;
	
	InfoDialogTouchListener(InfoDialog infoDialog){
		this.infoDialog=infoDialog;
	}

	public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()){
        	case MotionEvent.ACTION_DOWN:
        		infoDialog.show(view);
        		break;
        	default:
        		break;
        }
        // Every touch action is consumed, so the click listener on the same button does not also
        // open it.
        return true;
    }
}
