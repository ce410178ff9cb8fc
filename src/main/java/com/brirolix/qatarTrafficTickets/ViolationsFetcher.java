/*
 * Posts a plate-number query to the traffic violations service and parses the HTML reply into rows
 * of seven text fields. The returned list is never null: it holds one String[7] per parsed
 * violation, or a single one-element entry with a message when no results table is found or any
 * exception occurs. The OkHttpClient is created on first use and kept in a static field for later
 * calls.
 */
package com.brirolix.qatarTrafficTickets;

import android.util.Log;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

import java.util.ArrayList;

public class ViolationsFetcher {

	private static OkHttpClient httpClient;
	
	public static ArrayList<String[]> fetchViolations(String regNumber){
		
		ArrayList<String[]> fineDetails = new ArrayList<String[]>();
		
		String[] fine = new String[1];
    	
    	if(httpClient==null)
			httpClient = new OkHttpClient();

    	try{
    		Headers requestHeaders = new Headers.Builder()
    			.add("Content-Type", "application/x-www-form-urlencoded")
    			.add("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
    			.add("Accept-Encoding", "gzip, deflate")
    			.add("Accept-Language", "en-US,en;q=0.8")
    			.add("Host", "www.moi.gov.qa")
    			.add("Origin", "https://www.moi.gov.qa")
    			.add("Referer", "https://www.moi.gov.qa/TFCViolations/English/EnglishInput.jsp")
    			.add("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64; rv:41.0) Gecko/20100101 Firefox/41.0")
    			.build();
    		
    		RequestBody postData = new FormEncodingBuilder()
				.add("action", "geteServicesViolationResults")
				.add("lang", "en")
				.add("queryType", "platNum")
				.add("platNum", regNumber)
				.add("platType", "PRV")
				.add("qidNo", "")
				.add("cpyType", "")
				.add("cpyNo", "")
				.add("cpyBrnNo", "")
				.build();
    		
    		// The violations.url system property, when set, replaces the default endpoint.
    		Request request = new Request.Builder().url(System.getProperty("violations.url", "https://www.moi.gov.qa/TFCViolations/Actions"))
    			.headers(requestHeaders)
    			.post(postData)
    			.build();
    		
        	String response = httpClient.newCall(request).execute().body().string();

    		Log.v("QatarTraffic", response);
    		
    		// HtmlCleaner turns the page into a tree; the id violationsResult is searched
    		// recursively and case-sensitively.
    		TagNode[] htmlElements = new HtmlCleaner().clean(response).getElementsByAttValue("id", "violationsResult", true, false);
    		
    		
    		// Only a tbody with that id counts as a results table; anything else is reported as No
    		// Violations.
    		if(htmlElements.length>0 && htmlElements[0].getName().equalsIgnoreCase("tbody")){
    			
    			for(TagNode html : htmlElements[0].getChildTagList()){
    				
    				TagNode[] colElements = html.getAllElements(false);
    				
    				// Rows whose direct children are not exactly seven are skipped, so a table
    				// with no such rows yields an empty list.
    				if(colElements.length==7){
    					
    					fine = new String[7];
    					
    					for(int i=0;i<colElements.length;i++){
    						
    						fine[i] = colElements[i].getText().toString().trim();
    					}
    					fineDetails.add(fine);
    				}
    			}
    			
    		}
    		else{
    			fine = new String[1];
    			
    			fine[0] = "No Violations";
    			fineDetails.add(fine);
    		}
    		
    	}
    	catch(Exception e){
    		// Any exception, from the network call or from parsing, becomes one message entry.
    		fine = new String[1];
			
			fine[0] = "Not a valid number/Error processing data";
			fineDetails.add(fine);
    	}
    	
    	return fineDetails;
	}
}
