package com.aldedex.magneticcompasspro;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Decides whether ads may be shown, based on the device language, the SIM country and the network
 * location. Each check returns false when its input is missing, so missing data means no ads. The
 * class also stores a day stamp in "data.mh".
 */
public class Ads_Country_Filter implements LocationListener {

    /**
     * These callbacks stay empty. This object is registered only so requestLocationUpdates has a
     * listener, and only until the fix is read; the location itself comes from
     * getLastKnownLocation.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * localeClass is only checked for null; the language is read from Locale.getDefault(). Returns
     * false when the default language is empty.
     */
    protected boolean getLocaleLanguage(Locale localeClass, Context context) { // Function to get the Language code from phone's Locale class
        boolean canWeShowAdsForThisLanguage = false;
        if ((localeClass != null) && (context != null) && (Locale.getDefault() != null) && (Locale.getDefault().getLanguage().isEmpty() == false)) {
            // Use the system language
            String currentSystemLanguage = Locale.getDefault().toString();
            canWeShowAdsForThisLanguage = canWeShowAdsForThisLanguage(currentSystemLanguage);
        }
        return canWeShowAdsForThisLanguage;
    }


    /**
     * Uses the SIM country ISO, upper-cased before matching. Returns false when there is no
     * TelephonyManager, no context or an empty ISO.
     */
    protected boolean getTelephonyManagercountryCode(TelephonyManager tm, Context context) { // Function for getting Country code using TelephonyManager
        boolean canWeShowAds = false;
        if ((tm != null) && (context != null) && (tm.getSimCountryIso().isEmpty() == false)) {
            // Use the SIM Country ISO if it is available
            String CountryID = tm.getSimCountryIso().toUpperCase();
            canWeShowAds = canWeShowAds(CountryID);
        }
        return canWeShowAds;
    }


    /**
     * Reverse-geocodes the network provider's last known fix and asks for a single address.
     * Returns false when there is no fix, the geocoder throws, or the first address has no country
     * code.
     */
    protected boolean getGeocoderCountryCode(Context context, LocationManager locationNetManager) { //Function to get Country Code using Geocoder;
        List<Address> addresses = null;
        Location locationNet;
        if ((locationNetManager != null) && (context != null)) {
            Geocoder geoCoder = new Geocoder(context);
            // Get the Location Net class
            locationNet = GetLastBestLocation(locationNetManager);

            if ((locationNet != null) && (geoCoder != null)) {
                // If error occurs simply set the addresses as null
                try {
                    // Set the latitude and longitude values to geoCoder
                    addresses = geoCoder.getFromLocation(locationNet.getLatitude(), locationNet.getLongitude(), 1);
                } catch (IOException e) {
                    addresses = null;
                } catch (Exception e) {
                    addresses = null;
                }

                if ((addresses != null) && (addresses.size() > 0)) {
                    // Get the first address
                    String CountryID = addresses.get(0).getCountryCode();
                    // If the address contains Country Code, then proceed to save Country Code;
                    if (CountryID != null && !CountryID.isEmpty()) {
                        CountryID = CountryID.toUpperCase();
                        return canWeShowAds(CountryID);
                    }
                }
            }
        }
        return false;
    }

    // this function returns true if we can show ads else it returns false
    private boolean canWeShowAds(String countryCode) {
        // Blocks ads for the listed ISO codes and allows every other code, including unknown ones.
        // The comparison ignores case. countryCode must not be null; both callers check this
        // before calling.
        boolean can = true;
        if (countryCode.equalsIgnoreCase("IN") ||
                countryCode.equalsIgnoreCase("GB") ||
                countryCode.equalsIgnoreCase("DE") ||
                countryCode.equalsIgnoreCase("FR") ||
                countryCode.equalsIgnoreCase("PK") ||
                countryCode.equalsIgnoreCase("BD") ||
                countryCode.equalsIgnoreCase("LK") ||
                countryCode.equalsIgnoreCase("ES") ||
                countryCode.equalsIgnoreCase("IS") ||
                countryCode.equalsIgnoreCase("NP") ||
                countryCode.equalsIgnoreCase("BT") ||
                countryCode.equalsIgnoreCase("MM") ||
                countryCode.equalsIgnoreCase("US") ||
                countryCode.equalsIgnoreCase("CA") ||
                countryCode.equalsIgnoreCase("IT") ||
                countryCode.equalsIgnoreCase("FI")

                ) {
            can = false;
        }


        return can;
    }

    /**
     * Any code containing one of the listed fragments blocks ads; every other code allows them.
     * languageCode must not be null.
     */
    private boolean canWeShowAdsForThisLanguage(String languageCode) {
        boolean can = true;
        if (
                languageCode.contains("bn_") ||
                        languageCode.contains("bo_") ||
                        languageCode.contains("br_FR") ||
                        languageCode.contains("brx_IN") ||
                        languageCode.contains("de_") ||
                        languageCode.contains("es_") ||
                        languageCode.contains("fr_") ||
                        languageCode.contains("gu_") ||
                        languageCode.contains("hi_") ||
                        languageCode.contains("is_") ||
                        languageCode.contains("kn_") ||
                        languageCode.contains("kok_") ||
                        languageCode.contains("ks_") ||
                        languageCode.contains("mr_") ||
                        languageCode.contains("my_") ||
                        languageCode.contains("ne_") ||
                        languageCode.contains("or_") ||
                        languageCode.contains("pa_") ||
                        languageCode.contains("si_") ||
                        languageCode.contains("ta_") ||
                        languageCode.contains("te_")
        ) {
            can = false;
        }


        return can;
    }


    /**
     * Stores today as dd-MM-yyyy in "data.mh", replacing any earlier value. getSavedDate parses
     * the same pattern, so the two must change together.
     */
    protected void saveCurrentDate(Context context) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c.getTime());
        if (!formattedDate.isEmpty())
            FileWriter(context, formattedDate);
    }

    /**
     * Returns the stored day at local midnight. Returns null when the file is missing, empty or
     * not in dd-MM-yyyy form.
     */
    protected Date getSavedDate(Context context) { // Function to get the saved date
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat MMMdformat = null;
        try {
            MMMdformat = new SimpleDateFormat("dd-MM-yyyy");
            String date_File_Contents;
            // Read from the file
            date_File_Contents = FileReader(context);
            if (!date_File_Contents.isEmpty()) {
                Date date = df.parse(date_File_Contents);
                String newFormattedDate = MMMdformat.format(date);
                newFormattedDate.isEmpty();
                return date;
            }
        } catch (ParseException e) {
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Compares year, then month, then day, so the time of day is ignored. Returns true for a null
     * date and false when the saved day is today or later. Example: with the same month and year,
     * saved day 4 and today 5 gives true, while saved day 5 gives false.
     */
    protected boolean is_Saved_Date_Value_Less_Than_Current_Date(Date savedDate) { // code to check if the currently saved date value is less than current system date
        // Default value is true
        boolean lessThan = true;
        if (savedDate != null) {
            // Get Saved Parts of Date
            int savedDate_day = savedDate.getDate();
            // Date.getMonth is 0-based like Calendar.MONTH, so the two values can be compared
            // directly.
            int savedDate_month = savedDate.getMonth();
            //getYear function returns values by starting with 1900, so it needs to be added with 1900 in order to get current year format;
            int savedDate_year = savedDate.getYear() + 1900;

            // Get Current Date instead
            Calendar c = Calendar.getInstance();
            int currentYear = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH);
            int currentDay = c.get(Calendar.DAY_OF_MONTH);

            if (savedDate_year >= currentYear) {
                if (savedDate_year == currentYear) {
                    if (savedDate_month >= currentMonth) {
                        if (savedDate_month == currentMonth) {
                            if (savedDate_day >= currentDay) {
                                // Day is same
                                lessThan = false;
                            } else {
                                //Day is less than current
                                lessThan = true;
                            }
                        } else {
                            // Month is greater than current
                            lessThan = false;
                        }
                    } else {
                        // Month is less than current
                        lessThan = true;
                    }
                } else {
                    // Year is Greater than Current
                    lessThan = false;
                }
            } else {
                // Year is less than current
                lessThan = true;
            }
        }

        return lessThan;
    }


    /**
     * Replaces the contents of "data.mh", because MODE_PRIVATE overwrites, with the
     * platform-default bytes of contents. Any failure is swallowed and shows up only as false.
     */
    public static boolean FileWriter(Context ctx, String contents) { //Function to write to a file
        boolean written = false;
        try {
            FileOutputStream fos = ctx.openFileOutput("data.mh", Context.MODE_PRIVATE);
            try {
                fos.write(contents.getBytes());
            } finally {
                fos.close();
            }
            written = true;
        } catch (Exception e) {
        }
        return written;
    }


    /**
     * Registers for network updates with no minimum time or distance, takes the provider's cached
     * fix, which may be null or old, and removes the registration again. A missing location
     * permission gives null.
     */
    private Location GetLastBestLocation(LocationManager locationNetManager) {
        Location locationNet = null;

        // Request for Location
        try {
            locationNetManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);

            locationNet = locationNetManager
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            locationNetManager.removeUpdates(this);

        } catch (SecurityException e) {
            locationNet = null;
        } catch (Exception e) {
            locationNet = null;
        }


        if (locationNet != null) {
        } else {
            locationNet = null;
        }

        return locationNet;
    }


    /**
     * Reads "data.mh" and joins its lines with no separator, so the lines "ab" and "cd" give
     * "abcd". A missing file or a read error yields "" rather than null.
     */
    public static String FileReader(Context ctx) {
        String contents;
        try {
            FileInputStream fis = ctx.openFileInput("data.mh");
            if (fis != null) {
                InputStreamReader isr = new InputStreamReader(fis);
                BufferedReader buffered_reader = new BufferedReader(isr);
                contents = "";
                try {
                    String read = buffered_reader.readLine();
                    while (read != null) {
                        contents += read;
                        read = buffered_reader.readLine();
                    }
                } finally {
                    isr.close();
                    fis.close();
                }
            } else {
                contents = "";
            }
        } catch (Exception e) {
            contents = "";
            e.printStackTrace();
        }
        return contents;
    }


}
