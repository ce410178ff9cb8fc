/*
 * Starts a lookup when a finger first touches Submit.
 */
package com.brirolix.qatarTrafficTickets;

import android.view.MotionEvent;
import android.view.View;

class SubmitTouchListener implements View.OnTouchListener {
	
	final QatarTrafficTickets activity;
	
	SubmitTouchListener(QatarTrafficTickets activity){
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()){
        	case MotionEvent.ACTION_DOWN:
        		activity.fetchDetails(v);
        		break;
        	default:
        		break;
        }
        // Returning true consumes every action, so SubmitClickListener does not start a second
        // lookup for the same press.
        return true;
    }
}
