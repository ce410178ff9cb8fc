/*
 * Single-screen activity that takes a registration number, looks up its traffic violations and
 * shows them on the second page of a ViewFlipper. onCreate binds the widgets and preferences into
 * package fields that FetchViolationsTask and ViolationsTableBuilder read and update directly.
 * fetchDetails checks the input and starts a task, which flips forward and sets showingResults.
 * Back and the action-bar Up item flip back and clear it.
 */
package com.brirolix.qatarTrafficTickets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

import java.util.ArrayList;
import java.util.List;

public class QatarTrafficTickets extends AppCompatActivity  {

	EditText regNumberInput;
	Button submitButton;
	ProgressBar progressBar;
	ViewFlipper flipper;
	
	SharedPreferences preferences;
	/**
	 * True while the results page is showing; decides whether Back flips to the input page or
	 * closes the activity, and drives the Up button.
	 */
	boolean showingResults=false;
	
	ViolationsTableBuilder tableBuilder;
	
	public View.OnClickListener clearClickListener = new ClearClickListener(this);

	public View.OnTouchListener clearTouchListener = new ClearTouchListener(this);
	
	public View.OnClickListener backClickListener = new BackClickListener(this);
	
	public View.OnTouchListener backTouchListener = new BackTouchListener(this);
	
	public View.OnClickListener submitClickListener = new SubmitClickListener(this);
	
	private TextView.OnEditorActionListener editorActionListener = new EditorActionListener(this);
	
	public View.OnTouchListener submitTouchListener = new SubmitTouchListener(this);
	
	
	/**
	 * Shows text in a plain alert with one Ok button that cancels it; used for empty input and for
	 * fetch messages.
	 */
	public void showMessage(String message){
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		
		alertBuilder.setMessage(message)
			.setNeutralButton("Ok", new AlertOkListener(this));
		
		alertBuilder.show();
	}
	
	/**
	 * Empties the registration field and plays the fade-in on the tapped view, which is the clear
	 * icon.
	 */
	public void clearText(View view){
		
		regNumberInput.setText("");
		Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        view.startAnimation(fadeInAnimation);
	}
	
	private Integer oneDayMillis = 86400000;
	
	// Hides the soft keyboard when a touch ends outside the focused text field.
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
	    // Focus is read before dispatching, so the check uses the field that held focus when the
	    // touch arrived.
	    View view = getCurrentFocus();
	    boolean ret = super.dispatchTouchEvent(ev);
	 
	    if (view instanceof EditText) {
	        View w = view;
	        int scrcoords[] = new int[2];
	        w.getLocationOnScreen(scrcoords);
	        // Converts screen coordinates into the parent's coordinates: with the field at screen
	        // x 100 and left 20, a raw x of 90 gives 10, which is left of 20 and so outside.
	        float x = ev.getRawX() + w.getLeft() - scrcoords[0];
	        float y = ev.getRawY() + w.getTop() - scrcoords[1];
	 
	        if (ev.getAction() == MotionEvent.ACTION_UP 
	            && (x < w.getLeft() || x >= w.getRight() 
	            || y < w.getTop() || y > w.getBottom()) ) { 
	 
	            InputMethodManager imm = (InputMethodManager)getSystemService(
	                 Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(w.getWindowToken(), 0);
	        }
	    }
	    return ret;
	}
	
	public void fetchDetails(View view){
		
		// Empty input shows an alert instead of starting a lookup.
		if(regNumberInput.getText().length()>0){
			
			Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
	        view.startAnimation(fadeInAnimation);
			
			List<Boolean> params = new ArrayList<Boolean>(1);
        	
        	// A new task is created each time because an AsyncTask can execute only once; the list
        	// passed is empty.
        	new FetchViolationsTask(this).execute(params);
		}
		else{
			showMessage("Please enter valid number");
		}
	}
	
	@Override
    public void onBackPressed() {
        // On the results page Back returns to the input page and hides Up; otherwise it closes the
        // activity.
        if(showingResults){
        	flipper.showPrevious();
        	showingResults=false;
        	this.getSupportActionBar().setDisplayHomeAsUpEnabled(showingResults);
        	this.getSupportActionBar().setHomeButtonEnabled(showingResults);
        }
        else
        	finish();
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        // Panning keeps the focused field visible above the keyboard without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        
        setContentView(R.layout.main);
        
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(submitClickListener);
        // The touch listener consumes the press, so the lookup starts on finger down rather than
        // through the click listener.
        submitButton.setOnTouchListener(submitTouchListener);
        
        regNumberInput = (EditText) findViewById(R.id.regNumber);
        
        preferences = getSharedPreferences("QatarTrafficTickets", Context.MODE_PRIVATE);
       
        // Prefills the last number saved by FetchViolationsTask, or an empty field on first run.
        regNumberInput.setText(preferences.getString("regNumber", ""));
        
        regNumberInput.setOnEditorActionListener(editorActionListener);
        
        tableBuilder = new ViolationsTableBuilder(this);
        
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        
        Button back = (Button) findViewById(R.id.back);
        back.setOnClickListener(backClickListener);
        back.setOnTouchListener(backTouchListener);
        
        ImageView clear = (ImageView) findViewById(R.id.clear);
        clear.setOnClickListener(clearClickListener);
        clear.setOnTouchListener(clearTouchListener);
        
        ImageView infoBtn = (ImageView) findViewById(R.id.infoButton);
        
        InfoDialog info = new InfoDialog(this);
        
        infoBtn.setOnClickListener(info.clickListener);
        infoBtn.setOnTouchListener(info.touchListener);
        
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.a(new f_2().a());
    }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            // Up mirrors Back on the results page but does nothing on the input page, so it never
            // closes the activity.
            case android.R.id.home: 
            	if(showingResults){
                	flipper.showPrevious();
                	showingResults=false;
                	this.getSupportActionBar().setDisplayHomeAsUpEnabled(showingResults);
                	this.getSupportActionBar().setHomeButtonEnabled(showingResults);
                }
                return true;
            case R.id.mnuInfo:
            	// A fresh InfoDialog is built for the menu item; show needs no anchor view, so
            	// null is passed.
            	InfoDialog info = new InfoDialog(this);
            	
            	info.show(null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
