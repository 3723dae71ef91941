/*
 * Saves a language code to "SelectedLanguage.txt" and reads it back through FileWriter and
 * FileReader, falling back to "english" when nothing is stored.
 */
package com.aldedex.magneticcompasspro;

import android.content.Context;
import android.text.TextUtils;

public class LanguageCode {
	
	public void SetWeatherLanguageCode(final Context cxt, String languageCode) {
		try {			
			// Each call replaces the previous code rather than appending to it.
			FileWriter.FileWriter(cxt, "SelectedLanguage.txt", languageCode);
		} catch (Exception e) {
		}
	}

	public String GetWeatherLanguageCode(final Context cxt) {
		String LanguageCode = "";
		try {		
			LanguageCode = FileReader.FileReader(cxt, "SelectedLanguage.txt");
			// FileReader returns "" for a missing or unreadable file, so this test covers both
			// cases.
			if((LanguageCode!=null)&&(!TextUtils.isEmpty(LanguageCode))){
				//Keep the saved language
			}else{
				//If empty set default language as English
				LanguageCode = "english";		
			}			
		} catch (Exception e) {
			LanguageCode = "english";
		}
		return LanguageCode;
	}
	
	public boolean ISWeatherLanguageCodeAvailable(final Context cxt){
		String LanguageCode = "";
		try {		
			LanguageCode = FileReader.FileReader(cxt, "SelectedLanguage.txt");
			// The same test as GetWeatherLanguageCode, which lets callers tell a saved code from
			// the "english" default.
			if((LanguageCode!=null)&&(!TextUtils.isEmpty(LanguageCode))){
				return true;
			}else{
				return false;		
			}		
		} catch (Exception e) {
		}
		return false;
	}

}
