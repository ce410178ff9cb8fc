package com.brirolix.qatarTrafficTickets;

import android.view.MotionEvent;
import android.view.View;

class BackTouchListener implements View.OnTouchListener {
	
	final QatarTrafficTickets activity;
	
	BackTouchListener(QatarTrafficTickets activity){
		this.activity = activity;
	}

	/**
	 * Goes back as hardware Back does on finger down and consumes the touch, so the click listener
	 * never runs as well.
	 */
	public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()){
        	case MotionEvent.ACTION_DOWN:
        		activity.onBackPressed();
        		break;
        	default:
        		break;
        }
        return true;
    }
}
