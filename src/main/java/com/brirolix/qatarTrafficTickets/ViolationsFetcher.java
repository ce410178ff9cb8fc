package com.brirolix.qatarTrafficTickets;

import android.util.Log;

import b.a.r;

import com.a.a.ag;
import com.a.a.aj;
import com.a.a.al;
import com.a.a.am;
import com.a.a.v;
import com.a.a.x;
import com.a.a.z;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts the plate number to the traffic violations form and turns the HTML reply into rows of
 * seven fields.
 */
public class ViolationsFetcher {

	/**
	 * Created on first call and reused by later calls.
	 */
	private static ag httpClient;
	
	@SuppressWarnings("unchecked")
	public static ArrayList<String[]> fetchViolations(String regNumber){
		
		ArrayList<String[]> fineDetails = new ArrayList<String[]>();
		
		String[] fine = new String[1];
    	
    	if(httpClient==null)
			httpClient = new ag();

    	try{
    		// Headers copy a desktop browser form post, including the referring input page.
    		x requestHeaders = new z()
    			.a("Content-Type", "application/x-www-form-urlencoded")
    			.a("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
    			.a("Accept-Encoding", "gzip, deflate")
    			.a("Accept-Language", "en-US,en;q=0.8")
    			.a("Host", "www.moi.gov.qa")
    			.a("Origin", "https://www.moi.gov.qa")
    			.a("Referer", "https://www.moi.gov.qa/TFCViolations/English/EnglishInput.jsp")
    			.a("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64; rv:41.0) Gecko/20100101 Firefox/41.0")
    			.a();
    		
    		am postData = new v()
				.a("action", "geteServicesViolationResults")
				.a("lang", "en")
				.a("queryType", "platNum")
				.a("platNum", regNumber)
				.a("platType", "PRV")
				.a("qidNo", "")
				.a("cpyType", "")
				.a("cpyNo", "")
				.a("cpyBrnNo", "")
				.a();
    		
    		aj request = new al().a(System.getProperty("violations.url", "https://www.moi.gov.qa/TFCViolations/Actions"))
    			.a(requestHeaders)
    			.a(postData)
    			.a();
    		
        	String response = httpClient.a(request).a().f().e();

    		Log.v("QatarTraffic", response);
    		
    		r[] htmlElements = new b.a.i().a(response).a("id", "violationsResult", true, false);
    		
    		
    		// Rows are read only when the element with id violationsResult is a tbody.
    		if(htmlElements.length>0 && htmlElements[0].j().equalsIgnoreCase("tbody")){
    			
    			for(r html : (List<r>) htmlElements[0].b()){
    				
    				r[] colElements = html.a(false);
    				
    				// Only rows with exactly seven cells are kept; header or odd rows are skipped.
    				if(colElements.length==7){
    					
    					// A new array for each row, because the list keeps a reference to every
    					// array added.
    					fine = new String[7];
    					
    					for(int i=0;i<colElements.length;i++){
    						
    						fine[i] = colElements[i].c().toString().trim();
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
    		fine = new String[1];
			
			fine[0] = "Not a valid number/Error processing data";
			fineDetails.add(fine);
    	}
    	
    	return fineDetails;
	}
}
