package com.quasaren.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

	/**stringToDate
	 * 
	 * Le type Date sous format String peut etre converti dans son type réel
	 * quand cet string respecte la signature "dd/MM/yyyy"
	 * 
	 * @param requestDate
	 * @return
	 * @throws ParseException 
	 */
	public static Date stringToDate (String requestDate) throws ParseException{
		
		Date outDate=null;
		
		// Une String vide ou null ou ayant que des espèces ou des tabs n'est pas une date
		if (!esBlankStringValidaVacio(requestDate)){
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");			
			simpleDateFormat.setLenient(false);
			outDate = simpleDateFormat.parse(requestDate);
		}
		
		return outDate;
	}

	
		
	public static boolean esBlankStringValidaVacio( String s ) {
		if  (s==null || s.trim().equals("")) 
			return true ;
		return false;
	}


}
