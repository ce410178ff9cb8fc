/*
 * Runs one violations lookup on a background thread and applies the result to the activity's
 * views. onPreExecute shows the progress bar, disables Submit so the keyboard action cannot start
 * a second lookup, and captures the entered number on the main thread. doInBackground then fetches
 * and saves it, and onPostExecute renders the result. An AsyncTask executes only once, so each
 * lookup needs a new instance.
 */
package com.brirolix.qatarTrafficTickets;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class FetchViolationsTask extends AsyncTask<List, Void, List> {

	final QatarTrafficTickets activity;
	
	// Read on the main thread before the fetch, and both fetched and saved.
	String regNumber;
	
	protected FetchViolationsTask(QatarTrafficTickets activity){
		this.activity=activity;
	}
	
	protected List fetchAndSave(List... params) {
    	
    	ArrayList<String[]> fineDetails = ViolationsFetcher.fetchViolations(regNumber);

    	SharedPreferences.Editor prefEditor = activity.preferences.edit();
    	
    	// Saved whatever the outcome, so onCreate prefills this number next time.
    	prefEditor.putString("regNumber", regNumber);

		prefEditor.commit();
		
		return fineDetails;
    }

    @SuppressWarnings("unchecked")
    protected void showResults(List results) {
       
    	String message = activity.tableBuilder.renderResults((List<String[]>)results);

		activity.submitButton.setEnabled(true);
    	
    	activity.progressBar.setVisibility(View.INVISIBLE);
    	
    	// An empty message means tables were built, so the page flips forward and Up is enabled;
    	// any text appears as an alert instead.
    	if(message.length()<1){ 
    		Animation in = AnimationUtils.loadAnimation(
    				activity.getApplicationContext(), R.anim.push_up_in);
    		activity.flipper.setAnimation(in);
    		activity.flipper.showNext();
    		activity.showingResults=true;
    		
    		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(activity.showingResults);
        	activity.getSupportActionBar().setHomeButtonEnabled(activity.showingResults);
    	}
    	else{
    		activity.showMessage(message); 
    	}
    }

    @Override
	protected void onPreExecute() {
    	activity.progressBar.setVisibility(View.VISIBLE);
    	activity.submitButton.setEnabled(false);
    	regNumber = activity.regNumberInput.getText().toString();
	}
	
    @Override
	protected List doInBackground(List... params) {
		return fetchAndSave(params);
	}

    @Override
	protected void onPostExecute(List result) {
		showResults(result);
	}
}
