/*
 * Turns the fetcher's result list into views inside the fineDetailsView layout and reports whether
 * a message should be shown instead. renderResults clears the layout first. It then builds one
 * bordered TableLayout per violation, with one row per field labelled by position from
 * columnHeaders, followed by an empty TextView as a spacer. createRow lays out a header cell, a
 * two-space gap and a value cell.
 */
package com.brirolix.qatarTrafficTickets;

import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

public class ViolationsTableBuilder {

	private QatarTrafficTickets activity;
	
	/**
	 * Labels by index, matching the seven cells the fetcher reads; an entry with more than seven
	 * fields would index past the end.
	 */
	private String[] columnHeaders = {"REFERENCE", "DATE", "TIME", "DESCRIPTION", "LOCATION", "POINTS", "AMOUNT"};
	
	public ViolationsTableBuilder(QatarTrafficTickets activity){
		this.activity=activity;
	}
	
	@SuppressWarnings("deprecation")
	private TableRow createRow(String value, String header){
		TableRow row = new TableRow(this.activity);
		TableLayout.LayoutParams tlp = new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Margins here are in pixels, not density-independent units.
		tlp.setMargins(20, 5, 10, 5); 
		row.setBackgroundColor(Color.WHITE);
		row.setLayoutParams(tlp);
		
		TextView column1 = new TextView(this.activity);
		TableRow.LayoutParams trp = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		trp.setMargins(1, 1, 1, 1);
		column1.setLayoutParams(trp);
		column1.setTextColor(Color.BLACK);
		column1.setText(header);
		
		row.addView(column1);
		
		TextView divider = new TextView(this.activity);
		divider.setText("  ");
		
		row.addView(divider);
		
		TextView column2 = new TextView(this.activity);
		column2.setTextColor(Color.BLACK);
		column2.setText(value);
		
		trp = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		trp.setMargins(1, 1, 1, 1);
		// Weight 1 lets the value cell take the width left after the header and gap.
		trp.weight=1.0f;
		column2.setLayoutParams(trp);
		
		row.addView(column2);
		return row;
	}
	
	// A single one-element entry carries a message instead of violation data.
	@SuppressWarnings("deprecation")
	public String renderResults(List<String[]> results){
		
		String errorMessage="";
		
		LinearLayout layout = ((LinearLayout)this.activity.findViewById(R.id.fineDetailsView));
		
		// Cleared before the message check, so a message also removes tables from an earlier
		// lookup.
		layout.removeAllViews();
		
		// For example, a list holding only {"No Violations"} returns that text and builds nothing;
		// an empty list returns an empty string, which the caller treats as success.
		if(results.size()==1 && results.get(0).length==1){
			errorMessage = results.get(0)[0];
			return errorMessage;
		}
		
		for(int i=0;i<results.size();i++){
			
			TableLayout tblFineDetails = new TableLayout(this.activity);
			
			TableRow.LayoutParams tlp = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	        
			tlp.setMargins(30, 10, 30, 10); 
	        tblFineDetails.setLayoutParams(tlp);
	        
	        tblFineDetails.setBackgroundResource(R.layout.table_border);
			
			for(int j=0; j<results.get(i).length; j++){
				
				TableRow row = this.createRow(results.get(i)[j].trim(), this.columnHeaders[j]);
				tblFineDetails.addView(row);
				
			}
			
			tblFineDetails.setAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.zoom_enter));
			
			layout.addView(tblFineDetails);
			
			TextView div = new TextView(this.activity);
			
			TableRow.LayoutParams tp = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			
			div.setLayoutParams(tp);
			
			layout.addView(div);
		}
		
		return errorMessage;
	}
}
