/*
 * Shared helpers for reading numbers from text, plus small UI and I/O tasks. isNumber and
 * parseDouble both handle three forms: plain numbers with commas dropped, simple fractions such as
 * "3/4", and mixed numbers such as "1 1/2". Both use checkInt and checkFloat as cheap character
 * filters and leave the final decision to Java's parsers. format writes a value back with a dot
 * decimal mark. The other helpers keep no state.
 */
package com.mivabex.mudsheet;

import android.view.View;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Utils {
   /**
    * Decimal places are the pattern length minus two, so "0.000" gives "%.3f" and 3.14159 becomes
    * "3.142". Patterns shorter than three characters give no decimals. The decimal mark is always
    * a dot, which parseDouble reads back whatever the device locale.
    */
   public static String format(double value, String pattern) {
      int n = pattern.length()-2;
      
      return String.format(Locale.US, "%." + (n > 0 ? n : 0) +"f", value);
   }
   
   /**
    * This is only a character filter. Empty text fails, but "-", "--" and "1-2" pass, so callers
    * still parse afterwards and treat a NumberFormatException as failure.
    */
   public static boolean checkInt(String str){
	   if(str.length()==0)
		   return false;
	   return str.matches("[0-9-]*");
   }
   
   /**
    * This is the same filter with dots allowed, so "1.2.3" passes here and is rejected only by the
    * later Double.parseDouble.
    */
   public static boolean checkFloat(String str){
	   if(str.length()==0)
		   return false;
	   return str.matches("[0-9.-]*");
   }
   /**
    * Null text, and text that fails any check or parse, gives false. Parser exceptions are caught,
    * not thrown.
    */
   public static boolean isNumber(String text) {
		if (text == null) {
			return false;
		}
		try {
			text = text.trim();
			// Runs of spaces collapse to one, so "1   1/2" splits at its first space just like "1
			// 1/2".
			text = text.replaceAll(" {2,}", " ");
			//if is valid string
			Boolean TestReg = text.matches("[0-9,-_ //]*");
			if(!TestReg)
				return TestReg;
			
			text = text.replaceAll(",", "");
			int iSP = text.indexOf(" ");
			int iFS = text.indexOf("/");

			// Space and slash together mean a mixed number. "2 3/4" splits into "2" and ["3",
			// "4"]; each part must pass checkInt and the denominator must not be zero, so "2 3/0"
			// gives false.
			if (iSP >= 0 && iFS >= 0){
				String sInt = text.substring(0, iSP);
				String sFrc = text.substring(iSP+1);
				String[] split = sFrc.split("/");
				
				if(!checkInt(sInt))
					return false;
				
				if (split.length != 2)
					return false;
				if (!checkInt(split[0]))
					return false;
				if (!checkInt(split[1]))
					return false;
				if(Double.parseDouble(split[1]) == 0.0)
					return false;
				return true;
			}
			// A slash with no space takes the fraction branch below only when the slash is past
			// index 0. Everything else must read as a plain number, so "/4" and "1 2" give false.
			if (iSP >= 0 || iFS <= 0) 
			{
				if (checkFloat(text)) {
					// The result is discarded; the call makes malformed text such as "1.2.3" or
					// "-" throw into the catch.
					Double.parseDouble(text);
					return true;
				}
				if (checkInt(text)) {
					Integer.parseInt(text);
					return true;
				}
			} else {
				// "3/4" gives true; "3/0", "3/4/5" and "3/" give false, since the last splits into
				// one part.
				String[] split = text.split("/");
				
				if (split.length != 2)
					return false;
				if (!checkInt(split[0]))
					return false;
				if (!checkInt(split[1]))
					return false;
				if(Double.parseDouble(split[1]) == 0.0)
					return false;
				
				return true;
			}
		} catch (NumberFormatException e) {
			;
		}
		return false;
	}
	
   
   /**
    * Returns 0.0 for null, filtered-out or unparseable text, so 0.0 alone does not show that the
    * input was valid.
    */
   public static Double parseDouble(String text){
	   Double result = 0.0;
	   
	   if (text == null) {
			return result;
		}
	   
	   
	   try{

		   text = text.trim();
		   //if is valid string
		   Boolean TestReg = text.matches("[0-9,-_ //]*");
		   if(!TestReg)
				return result;
		   
           text = text.replaceAll(" {2,}", " ");
           text = text.replaceAll(",", "");
           int iSP = text.indexOf(" ");
           int iFS = text.indexOf("/");
           // Without a space-and-slash pair, a slash past index 0 means a simple fraction, e.g.
           // "3/4" → 3.0 / 4.0 = 0.75. Otherwise the text must be a plain number.
           if (iSP < 0 || iFS < 0) {
        	   if (iSP < 0 && iFS > 0) {
	               String[] split = text.split("/");
	               if (split.length != 2 ||
	            		   !checkInt(split[0]) || 
	            		   !checkInt(split[1]) ||  
	                 Double.parseDouble(split[1]) == 0.0D)
	                 return result;
	               return Double.parseDouble(split[0])
	                 / Double.parseDouble(split[1]);
        	   }
               if (checkFloat(text)) {
            	   return Double.parseDouble(text);
               }
			   if (checkInt(text)){
				   return Double.parseDouble(text);
			   }
			   
           } 
           else {
        	   String sInt = text.substring(0, iSP);
               String[] split = text.substring(iSP + 1)
                 .split("/");
               if(!checkInt(sInt) || 
            		   split.length != 2 || 
            		   !checkInt(split[0]) || 
            		   !checkInt(split[1]) ||
            		   Double.parseDouble(split[1]) == 0.0D)
            	   return result;
               
               // The fraction is added to the magnitude and the sign applied last, so "-1 1/2"
               // gives -(1 + 0.5) = -1.5, not -0.5.
               int whole = parseInt(sInt);
               double value = Math.abs(whole) + Double.parseDouble(split[0]) / Double.parseDouble(split[1]);
               if (whole < 0) {
                 value = 0.0D - value;
               }
               return value;
           } 
	   } catch (Exception e) {
           ;
       }
	   return result;
   }

   /**
    * Returns 0 for anything Integer.parseInt rejects, such as "1.5" or a value beyond the int
    * range.
    */
   public static int parseInt(String text) {
       int value = 0;
       try {
         value = Integer.parseInt(text);
       } catch (Exception e) {
           ;
       }
       return value;
     }
   
	/**
	 * Posting delays the work until after pending layout, when heights are measured. The target is
	 * content height minus viewport height, capped by the anchor's top. Example: 2000 - 800 =
	 * 1200, and an anchor at 500 makes it 500.
	 */
	public static void scrollToBottom(final ScrollView scroller,
			final View anchor) {
		scroller.post(new Runnable() {
			public void run() {
				int s = scroller.getChildAt(0).getMeasuredHeight()
						- scroller.getHeight();
				if ((anchor != null) && (s > anchor.getTop()))
					s = anchor.getTop();
				scroller.scrollTo(0, s);
			}
		});
	}
	
	/**
	 * Ids 173 through 181 give "Normal_WP"; any other id gives "Normal".
	 */
	public static String GetFuncType(int id)
	{
	 String sType = "Normal";
	 
	 switch(id)
	 {
	 	case 173:
		case 174:
		case 175:
		case 176:
		case 177:
		case 178:
		case 179:
		case 180:
		case 181:
			sType = "Normal_WP";
			break;
	 }
	 
	 return sType;     
	}

	/**
	 * Decodes all bytes at once after reading, so a UTF-8 character split across two 4 KB reads
	 * still decodes correctly. The stream is left open for the caller to close.
	 */
	public static String loadTextFile(InputStream inputStream) throws IOException
	{ 
	    //Create byte buffer 
	    byte[] buffer = new byte[1024 * 4]; 
	    int n = 0; 
	     //We create an array of bytes 
	    ByteArrayOutputStream outStream = new ByteArrayOutputStream(); 
	    // Read file and store it into buffer 
	    while((n = inputStream.read(buffer)) > 0) 
	    { 
	    	outStream.write(buffer, 0, n); 
	    } 
	    byte[] byteArray = outStream.toByteArray(); 
	    return new String(byteArray,"UTF8"); 
	}	
}
