/*
 * Clears the registration field as soon as a finger touches the clear icon.
 */
package com.brirolix.qatarTrafficTickets;

import android.view.MotionEvent;
import android.view.View;

class ClearTouchListener implements View.OnTouchListener {

	final QatarTrafficTickets activity;
	
	ClearTouchListener(QatarTrafficTickets activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
        switch(event.getAction()){
        	
        	case MotionEvent.ACTION_DOWN:
        		activity.clearText(view);
        		break;
        	default:
        		break;
        }
        // Returning true for every action consumes the touch, so the paired ClearClickListener
        // never fires and the field is cleared once per press.
        return true;
    }
}
