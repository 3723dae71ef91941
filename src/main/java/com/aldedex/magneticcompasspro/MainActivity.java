/*
 * Runs a full-screen compass screen. Each orientation reading is smoothed by lowPass and turned
 * into a compass-point label and a degree figure, which either rotate the GaugeView needle
 * (dialType 2) or fill the digital text fields. GPS location updates feed the speed and altitude
 * readouts. A background thread refreshes the clock text once a second, and the street lookup runs
 * on a worker thread that posts its result back to the UI thread. In onCreate, an airplane-mode
 * check and four Ads_Country_Filter checks decide whether Unity Ads is initialized; the ads
 * listener then shows at most one ad per activity instance once a known placement reports ready.
 */
package com.aldedex.magneticcompasspro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.log.DeviceLog;
import com.unity3d.ads.misc.Utilities;
import com.unity3d.ads.properties.SdkProperties;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The activity is its own sensor and location listener, so unregisterListener(this) and
 * removeUpdates(this) drop every registration it makes, including those made in
 * GetLastBestLocation.
 */
public class MainActivity extends Activity implements SensorEventListener,
		LocationListener {
	/** Set by MyApplication.finishAll before it finishes this screen. */
	public static boolean exitRequested = false;
	public ConnectivityManager connectivityManager = null;
	/**
	 * The gauge's diameter is set in onCreate before the first loadCircle call, because loadCircle
	 * sizes the needle from getDiameter.
	 */
	GaugeView gv;
	SharedPreferences gaugePrefs;
	Spinner styleSpinner;
	/**
	 * These labels feed the style spinner, which onCreate fills and then hides.
	 */
	String[] Spinnerstyles = new String[] { "Style1", "Style2", "Style3",
			"Style4" };
	private SensorManager mSensorManager;
	/**
	 * Holds the smoothed orientation values. It stays null until the first event, so the first
	 * lowPass call just returns that raw copy.
	 */
	private float[] compassVals;
	private Sensor orientationSensor;
	RelativeLayout root;
	/**
	 * The last whole-degree heading shown. Text and needle are redrawn only when the rounded
	 * heading differs from it, and the dial switch handlers redraw the needle from it.
	 */
	private int previousDegreeValue = 0;
	PowerManager pm = null;
	/**
	 * A screen-dim wake lock. onCreate acquires it, onResume acquires it again only if it is not
	 * held, and onPause releases it.
	 */
	PowerManager.WakeLock wl = null;
	int speedValue = 0;
	/**
	 * Speed in km/h, capped at 180, and altitude in whole metres, floored at 0, both from the
	 * latest location that has a speed.
	 */
	int speedValueKm = 0, altitude = 0;
	private ProgressDialog progressDialog = null;
	TextView degreeText = null;
	TextView compassText = null;
	TextView altitudeText = null;
	TextView speedText = null;
	ImageView leftImageView = null;
	ImageView rightImageView = null;
	/**
	 * dialType 2 is the needle gauge and 4 is the digital layout; diameter is the shorter screen
	 * side in pixels.
	 */
	int dialType = 2, diameter;
	private int fullScreenCounter = 0;
	LocationManager locationManager = null;
	boolean isSpeedometerEnabled = false, isAltimeterEnabled = false;
	/**
	 * Read from the root layout's tag. "large" or "xlarge" selects the tablet dial and needle
	 * drawables in loadCircle.
	 */
	private String typeOfScreen = "";
	/**
	 * The first back press only sets this flag; only a second press shuts the screen down.
	 */
	boolean backPressed_Once = false;

	// Show the Ads only once for the particular activity
	private boolean adShownOnce = false;

	/**
	 * Filled by UnityAdsListener from the zone id that reported ready, and null until then;
	 * UnityAdsShow checks this placement after the interstitial one.
	 */
	private String incentivizedPlacementId;

	private String interstitialPlacementId;

	/**
	 * The game id passed to UnityAds.initialize.
	 */
	private final String defaultGameId = "YOUR_UNITY_GAME_ID";

	/**
	 * Back never falls through to the default handling. The second press unregisters the sensor,
	 * releases the wake lock and calls onDestroy, which ends the process.
	 */
	@Override
	public void onBackPressed() {
		if (!backPressed_Once) {
			backPressed_Once = true;
		} else {
			if (orientationSensor != null) {
				mSensorManager.unregisterListener(this);
			}
			wl.release();
			onDestroy();
		}
	}

	/**
	 * One listener object is both set globally and passed to initialize; its ready callback is
	 * what calls UnityAdsShow.
	 */
	private void InitiateUnityAds() {
		// Register the listener.
		UnityAdsListener unityAdsListener = new UnityAdsListener();
		UnityAds.setListener(unityAdsListener);
		// Initialize UnityAds with your GAME_ID, and your IUnityAdsListener.
		UnityAds.initialize(this, defaultGameId, unityAdsListener);
	}

	/**
	 * Shows at most one ad per activity instance and prefers the interstitial placement when both
	 * are ready. Each show records the current date through Ads_Country_Filter.saveCurrentDate.
	 */
	private void UnityAdsShow() {
		// SdkProperties.isInitialized keeps the isReady and show calls from running before the SDK
		// has finished initializing.
		if (!adShownOnce && SdkProperties.isInitialized()) {
			// Interstitial ad unit
			if (UnityAds.isReady(interstitialPlacementId)) {
				// The flag is set before show, so a later ready callback for the other placement
				// cannot show a second ad.
				adShownOnce = true;
				UnityAds.show(MainActivity.this, interstitialPlacementId);

				Ads_Country_Filter ads_Country_Filter = new Ads_Country_Filter();
				ads_Country_Filter.saveCurrentDate(getApplicationContext());
			}// Rewarded ad unit
			else if (UnityAds.isReady(incentivizedPlacementId)) {
				adShownOnce = true;
				UnityAds.show(MainActivity.this, incentivizedPlacementId);

				Ads_Country_Filter ads_Country_Filter = new Ads_Country_Filter();
				ads_Country_Filter.saveCurrentDate(getApplicationContext());
			}
		}
	}

	/**
	 * Returns true only when airplane mode is off and all four Ads_Country_Filter checks return
	 * true. The four results are computed into variables first, so every check runs even when an
	 * earlier one is false.
	 */
	private boolean canTheAdsBeShown() {

		// Here finding the AirPlane Mode off and TelephonyManager Values
		boolean airplaneModeOn = isAirplaneModeOn(getApplicationContext());
		if (!airplaneModeOn) {
			// Refreshes locationManager so the geocoder check below gets a non-null manager.
			SetGPSForAdsShowing();

			Ads_Country_Filter ads_Country_Filter = new Ads_Country_Filter();

			// Telephone Manager Object
			boolean can_The_Ads_Shown_TelephonyCountryCode = ads_Country_Filter
					.getTelephonyManagercountryCode(getTelephonyManager(),
							getApplicationContext());

			// GeoCoder Object
			boolean can_The_Ads_Shown_GeoCoderCountryCode = ads_Country_Filter
					.getGeocoderCountryCode(getApplicationContext(),
							locationManager);

			// Local Language
			boolean can_The_Ads_Shown_Locale_Language = ads_Country_Filter
					.getLocaleLanguage(getCurrentLocaleForAdsShowing(),
							getApplicationContext());

			// Compare Dates with Current Date
			boolean can_The_Ads_Show_Date_Values = ads_Country_Filter
					.is_Saved_Date_Value_Less_Than_Current_Date(ads_Country_Filter
							.getSavedDate(getApplicationContext()));

			return !airplaneModeOn && can_The_Ads_Shown_TelephonyCountryCode
					&& can_The_Ads_Shown_GeoCoderCountryCode
					&& can_The_Ads_Shown_Locale_Language
					&& can_The_Ads_Show_Date_Values;

		} else {
			return false;
		}
	}

	private void SetGPSForAdsShowing() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	}

	private TelephonyManager getTelephonyManager() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		return tm;
	}

	/**
	 * Before API 17 the flag lives in Settings.System and from API 17 on in Settings.Global. A
	 * missing setting reads as 0, which counts as off. The initial true is always overwritten by
	 * one of the branches.
	 */
	private static boolean isAirplaneModeOn(Context context) {
		boolean isAirplaneModeOn = true;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (Settings.System.getInt(context.getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON, 0) == 0) {
				isAirplaneModeOn = false;
			} else {
				isAirplaneModeOn = true;
			}
		} else {
			if (Settings.Global.getInt(context.getContentResolver(),
					Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
				isAirplaneModeOn = false;
			} else {
				isAirplaneModeOn = true;
			}
		}
		return isAirplaneModeOn;
	}

	/**
	 * The current locale from the resource configuration, handed to the locale-language check.
	 */
	private Locale getCurrentLocaleForAdsShowing() {
		Locale current = getResources().getConfiguration().locale;
		return current;
	}

	/**
	 * Returns true as soon as any network reports CONNECTED. It returns false when there is no
	 * connectivity service, no network list, or no connected entry.
	 */
	private boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}

			}
		}
		return false;
	}

	/**
	 * need to reduce size of gauge for compass image
	 */
	public void loadCircle(int dialtype, int degree) {

		// Only dial type 2 draws anything. The needle is sized from the gauge diameter: for a
		// diameter of 685 it gets width and height (int)(685/1.2) = 570, x offset 2, and y offset
		// (int)(-685/2.4) = -285.
		float widthvalue = 1.2f, heightvalue = 1.2f, xvalue = 2f, yvalue = 2.4f;

		// The screen-size tag picks between the tablet drawables and the phone drawables; the
		// needle geometry is the same in both branches.
		if (typeOfScreen.equalsIgnoreCase("large")
				|| typeOfScreen.equalsIgnoreCase("xlarge")) {
			if (dialType == 2) {
				gv.setGaugeBackgroundResource(R.drawable.aa_external_dial_tab);
				gv.createNeedle(
						(int) ((gv.getDiameter() / widthvalue) - 0),
						(int) ((gv.getDiameter() / heightvalue) - 0),
						(int) ((xvalue) + 0), (int) (-gv.getDiameter() / yvalue));
				gv.setNeedleBackgroundResource(R.drawable.aa_needle_tab_700_1);
				// The heading is turned into a needle angle of |degree - 360|: 90 gives 270, 0
				// gives 360, and 360 gives 0.
				gv.setCurrentAngle(Math.abs(degree - 360));
			}
		} else {
			if (dialType == 2) {
				gv.setGaugeBackgroundResource(R.drawable.blackcompassbase);
				gv.createNeedle(
						(int) ((gv.getDiameter() / widthvalue) - 0),
						(int) ((gv.getDiameter() / heightvalue) - 0),
						(int) ((xvalue) + 0), (int) (-gv.getDiameter() / yvalue));
				gv.setNeedleBackgroundResource(R.drawable.needle1500new1);
				gv.setCurrentAngle(Math.abs(degree - 360));
			}
		}
	}

	/**
	 * Switches to the digital layout. It hides the gauge, outer frame, bottom bar and digital
	 * button, and shows the digital frame and the text list. SetGPS may open the location settings
	 * if GPS is off.
	 */
	public void aaneedle4Click(View v) {
		SetGPS();
		dialType = 4;
		gv.setVisibility(View.GONE);
		ImageView img = (ImageView) findViewById(R.id.outterframe);
		img.setVisibility(View.GONE);
		// Set the Bottom Layout that does contain the Compass
		// setttings Button and Speedometer, Altimeter and Compass Button
		LinearLayout digitalBottomLayout = (LinearLayout) findViewById(R.id.digitalBottomLayout);
		digitalBottomLayout.setVisibility(View.GONE);
		ImageView digitalButton = (ImageView) findViewById(R.id.digitalbutton);
		digitalButton.setVisibility(View.GONE);
		ImageView digitalFrame = (ImageView) findViewById(R.id.digitalFrame);
		digitalFrame.setVisibility(View.VISIBLE);
		// Classic Robot Digital Text Values
		RelativeLayout speedAltitudeCompassList = (RelativeLayout) findViewById(R.id.speedAltitudeCompassList);
		speedAltitudeCompassList.setVisibility(View.VISIBLE);
		// To display the Street and Lat and Lng Values
		LinearLayout streetTextLayout = (LinearLayout) findViewById(R.id.streetTextLayout);
		streetTextLayout.setVisibility(View.GONE);
		// Clearing both modes lets onSensorChanged write the heading to degreeText again.
		DisableLocation();
		// With dialType now 4, this loadCircle call changes nothing on the gauge.
		loadCircle(dialType, previousDegreeValue);
		ToggleDialView();
	}

	/**
	 * Switches back to the needle gauge. The needle is redrawn at previousDegreeValue at once,
	 * because onSensorChanged only redraws when the rounded heading changes.
	 */
	public void aaneedle2Click(View v) {
		dialType = 2;
		gv.setVisibility(View.VISIBLE);
		ImageView img = (ImageView) findViewById(R.id.outterframe);
		img.setVisibility(View.VISIBLE);
		// Set the Bottom Layout that does contain the Compass
		// setttings Button and Speedometer, Altimeter and Compass Button
		LinearLayout digitalBottomLayout = (LinearLayout) findViewById(R.id.digitalBottomLayout);
		digitalBottomLayout.setVisibility(View.VISIBLE);
		ImageView digitalButton = (ImageView) findViewById(R.id.digitalbutton);
		digitalButton.setVisibility(View.VISIBLE);
		// Classic Robot Digital Text Values
		RelativeLayout speedAltitudeCompassList = (RelativeLayout) findViewById(R.id.speedAltitudeCompassList);
		speedAltitudeCompassList.setVisibility(View.GONE);
		// To display the Street and Lat and Lng Values
		LinearLayout streetTextLayout = (LinearLayout) findViewById(R.id.streetTextLayout);
		streetTextLayout.setVisibility(View.GONE);
		DisableLocation();
		loadCircle(dialType, previousDegreeValue);
		ToggleDialView();
	}

	/**
	 * Clears only the two display modes; the location updates themselves keep running.
	 */
	public void DisableLocation() {
		isAltimeterEnabled = false;
		isSpeedometerEnabled = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android only accepts requestWindowFeature before setContentView, so this order must
		// stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		SetGPSForAdsShowing();

		degreeText = (TextView) findViewById(R.id.degreeText);
		speedText = (TextView) findViewById(R.id.speedText);
		compassText = (TextView) findViewById(R.id.compassText);
		altitudeText = (TextView) findViewById(R.id.altitudeText);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Without location permission it is asked for here; onResume registers for updates once
		// the answer is in.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] {
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION }, 1);
		}
		try {
			// A failure while registering the sensor is shown as a long toast instead of stopping
			// onCreate.
			enableSensors();
		} catch (Exception e) {
			ShowInformation(e.getLocalizedMessage() + e.getMessage()
					+ e.getStackTrace() + "Error is in onCreate");
		}

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acquired without a timeout, so the screen stays on (dimmed) until onPause or the back
		// handler releases the lock.
		wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		wl.acquire();

		gv = (GaugeView) findViewById(R.id.gaugeView1);
		root = (RelativeLayout) findViewById(R.id.rootlayout);
		typeOfScreen = (String) root.getTag();
		styleSpinner = (Spinner) findViewById(R.id.spinner1);
		gaugePrefs = getSharedPreferences("gaugePrefs", MODE_PRIVATE);
		// The needle value starts at the gauge minimum.
		gv.setCurrentValue(gv.getMinValue());

		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, Spinnerstyles);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		styleSpinner.setAdapter(spinnerArrayAdapter);
		styleSpinner.setVisibility(View.INVISIBLE);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The gauge diameter is the shorter screen side minus 35 pixels; for example, 1080x1920
		// gives 1080 and then 1045.
		if (displaymetrics.heightPixels > displaymetrics.widthPixels) {
			diameter = displaymetrics.widthPixels;
		} else {
			diameter = displaymetrics.heightPixels;
		}
		gv.setDiameter(diameter - 35);

		gaugePrefs = getSharedPreferences("gaugePrefs", MODE_PRIVATE);
		// These 1500 ms defaults apply only until onResume, which follows onCreate and rereads the
		// same keys with defaults of 0.
		gv.setAnimationTime(gaugePrefs.getInt("defTime", 1500),
				gaugePrefs.getInt("relTime", 1500));
		gv.setNeedleAnimation(gaugePrefs.getBoolean("anim", true));

		SetFontForCompass();

		SetAutoRotationOff();
		// This thread runs in the background and does the repetitive work
		Runnable myRunnableThread = new CountDownRunner();
		// The clock thread stops only when interrupted; onDestroy ends the whole process, which
		// ends the thread too.
		Thread myThread = new Thread(myRunnableThread);
		myThread.start();

		// To initialize the Dial view as well as the rotation values
		loadCircle(dialType, (int) gv.getMinValue());

		// To show the UnityAds to users
		boolean can_The_Ads_Be_Shown = canTheAdsBeShown();

		// Can the Ads be shown or not
		if (can_The_Ads_Be_Shown)
			InitiateUnityAds();

	}

	/**
	 * Opens the location-source settings when the GPS provider is off. It does not wait for the
	 * user to return.
	 */
	private void SetGPS() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean statusOfGPS = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!statusOfGPS) {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(intent);
		}
	}

	/**
	 * If showing the dialog throws, the exception is swallowed and progressDialog stays null, so
	 * HideProgressBar does nothing.
	 */
	private void ShowProgressBar() {
		try {
			progressDialog = ProgressDialog
					.show(MainActivity.this, null, null);
		} catch (Exception e) {

		}

	}

	/**
	 * The null check and reset let this be called more than once.
	 */
	private void HideProgressBar() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Any exception from RemoveBanner, such as a missing view, is swallowed here.
	 */
	private void SetTimer() {
		try {
			RemoveBanner();
		} catch (Exception e) {
		}
	}

	/**
	 * When GPS is on, hides emptyRelativeLayout and registers the sensor again. When it is off,
	 * shows a toast and opens the location settings.
	 */
	private void RemoveBanner() {
		// Check the GPS Status
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean statusOfGPS = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (statusOfGPS) {
			RelativeLayout relative = (RelativeLayout) findViewById(R.id.emptyRelativeLayout);
			relative.setVisibility(View.GONE);
			enableSensors();
		} else {
			showInformation("Please enable the GPS.");
			SetGPS();
		}
	}

	public void aanogpsClick(View v) {
		SetGPS();
	}

	/**
	 * Only locations that carry a speed update anything, altitude included.
	 */
	@Override
	public void onLocationChanged(Location location) {

		if (location.hasSpeed()) {
			// Location.getSpeed is in metres per second, and 3.6 converts it to km/h, so 10 m/s
			// shows as 36. Any speed above 180 km/h shows as 180 km/h.
			speedValueKm = (int) (location.getSpeed() * 3.6f);
			if (speedValueKm > 180) {
				speedValueKm = 180;
			}

			// Altitude is truncated toward zero, and anything at or below 0 shows as 0.
			altitude = (int) location.getAltitude();
			if (altitude <= 0)
				altitude = 0;

			if (isAltimeterEnabled) {
				degreeText.setTextSize(30f);
				// Zero-padded to three digits: 5 shows as " 005 m" and 42 as " 042 m". Values of
				// 1000 or more print in full.
				if (altitude > 99)
					degreeText.setText(" " + altitude + " m");
				else if (altitude > 9)
					degreeText.setText(" 0" + altitude + " m");
				else
					degreeText.setText(" 00" + altitude + " m");

			} else if (isSpeedometerEnabled) {
				degreeText.setTextSize(25f);
				if (speedValueKm > 99)
					degreeText.setText(speedValueKm + " Km/h");
				else if (speedValueKm > 9)
					degreeText.setText("0" + speedValueKm + " Km/h");
				else
					degreeText.setText("00" + speedValueKm + " Km/h");
			}

			// The digital fields are written only outside the needle gauge, padded to two digits:
			// 7 km/h shows as "07Km/h".
			if (dialType != 2) {
				if (speedValueKm > 9)
					speedText.setText(speedValueKm + "Km/h");
				else
					speedText.setText("0" + speedValueKm + "Km/h");

				if (altitude > 9)
					altitudeText.setText(altitude + " m");
				else
					altitudeText.setText("0" + altitude + " m");
			}

		}

	}

	/**
	 * aaneedle2Click clears both modes, so the speedometer flag has to be set after it. The
	 * placeholder text stays until the first location with a speed arrives.
	 */
	public void aaSpeedometerClick(View v) {
		SetGPS();
		aaneedle2Click(null);
		isAltimeterEnabled = false;
		isSpeedometerEnabled = true;
		degreeText.setTextSize(25f);
		degreeText.setText("000 Km/H");
		LinearLayout digitalBottomLayout = (LinearLayout) findViewById(R.id.digitalBottomLayout);
		digitalBottomLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * As with the speedometer, the altimeter flag is set only after aaneedle2Click has cleared
	 * both modes.
	 */
	public void aaAltimeterClick(View v) {
		SetGPS();
		aaneedle2Click(null);
		isAltimeterEnabled = true;
		isSpeedometerEnabled = false;
		degreeText.setTextSize(30f);
		degreeText.setText(" 000 m");
		LinearLayout digitalBottomLayout = (LinearLayout) findViewById(R.id.digitalBottomLayout);
		digitalBottomLayout.setVisibility(View.VISIBLE);
	}

	public void update(View view) {
	}

	/**
	 * Opens the store page for this package; if no app handles the market URI, the exception is
	 * swallowed.
	 */
	public void RateApp(View v) {

		try {
			Uri uri = Uri.parse("market://details?id="
					+ getBaseContext().getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(goToMarket);
		} catch (Exception e) {

		}
	}

	// Listener for Mail button
	public void smailClick(View V) {

		// Shares the store link as both subject and body through a chooser; a failure to start the
		// chooser is swallowed.
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, "market://details?id="
				+ getBaseContext().getPackageName());
		i.putExtra(Intent.EXTRA_TEXT, "market://details?id="
				+ getBaseContext().getPackageName());
		try {
			startActivity(Intent.createChooser(i, "EMail"));
		} catch (Exception ex) {
		}
	}

	/**
	 * Both the start and destination of the maps URL are the current location. Without a location,
	 * a fixed pair of coordinates written in the code is used.
	 */
	public void EmailStreetAddress(View V) {
		Location location = GetLastBestLocation();
		String streetAddress;
		if (location != null) {
			streetAddress = "http://maps.google.com/maps?saddr="
					+ location.getLatitude() + "," + location.getLongitude()
					+ "&daddr=" + location.getLatitude() + ","
					+ location.getLongitude();
		} else {
			streetAddress = "http://maps.google.com/maps?saddr="
					+ "9.982878,76.285774" + "&daddr=" + "9.992084,76.286455";
		}

		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(streetAddress));
		// The explicit class name sends the intent only to that maps activity. If it is not
		// installed, startActivity throws and the exception is swallowed.
		i.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		try {
			startActivity(i);
		} catch (Exception ex) {
		}
	}

	/**
	 * A short toast on the application context, unlike ShowInformation, which shows a long toast
	 * on the activity.
	 */
	private void showInformation(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registers the sensor again, since onPause unregistered it.
		enableSensors();
		// GPS updates arrive at most every 2000 ms and 10 m. Without permission a
		// SecurityException is swallowed, and no updates come until a later onResume runs after
		// the permission is granted.
		try {
			// Register the listener with the Location Manager to receive
			// location updates
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 2000, 10, this);
		} catch (java.lang.SecurityException ex) {

		}
		// Wake locks are reference counted by default, and onCreate has already acquired this one.
		// Checking isHeld keeps one acquire matched to the single release in onPause.
		if (!wl.isHeld()) {
			wl.acquire();
		}

		gaugePrefs = getSharedPreferences("gaugePrefs", MODE_PRIVATE);
		// With no saved values, both animation times become 0 here.
		gv.setAnimationTime(gaugePrefs.getInt("defTime", 0),
				gaugePrefs.getInt("relTime", 0));
		gv.setNeedleAnimation(gaugePrefs.getBoolean("anim", true));
	}

	@Override
	public void onPause() {
		super.onPause();
		// This pairs with the enableSensors call in onResume, so no orientation events arrive
		// while the activity is paused. Location updates, including those that the street lookup
		// asked for, and the screen wake lock end here too; onResume takes them up again.
		mSensorManager.unregisterListener(this);
		locationManager.removeUpdates(this);
		wl.release();
	}

	/**
	 * A long toast on the activity context; onCreate uses it to report sensor registration errors.
	 */
	public void ShowInformation(String information) {
		Toast myToast = Toast.makeText(this, information, Toast.LENGTH_LONG);
		myToast.show();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Hides the bottom bar and digital button straight away, while the address text arrives later
	 * from the worker thread.
	 */
	public void ShowStreetName(View view) {
		try {
			ToggleDialView();
			ShowProgressBar();
			// Location updates are asked for on this thread, which has a looper; the wait and the
			// geocoder's network lookup run on another, so the progress dialog shows meanwhile.
			final Location location = GetLastBestLocation();
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// The location was captured before the thread started, so this one-second
						// wait does not change which location is looked up.
						Thread.sleep(1000);
					} catch (Exception e) {

					}
					final String strAddress = LatLongToAddress.GetAddress(MainActivity.this, location);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							TextView tv = (TextView) findViewById(R.id.streetText);
							LinearLayout streetTextLayout = (LinearLayout) findViewById(R.id.streetTextLayout);
							streetTextLayout.setVisibility(View.VISIBLE);

							// Falls back in order: the address if one was found, then latitude and
							// longitude, then dashes when there was no location at all.
							if (!TextUtils.isEmpty(strAddress)) {
								tv.setText(strAddress);
							} else if (location != null) {
								tv.setText(" Lat : " + location.getLatitude() + "\n"
										+ " Lon : " + location.getLongitude());
							} else {
								tv.setText(" Lat :  -   Lon :  -  ");
							}
							HideProgressBar();
						}
					});
				}
			}).start();
		} catch (Exception expt) {
			// If anything before the thread starts throws, the dialog is dismissed here, because
			// the worker's dismiss will never run.
			HideProgressBar();
		}
		LinearLayout digitalBottomLayout = (LinearLayout) findViewById(R.id.digitalBottomLayout);
		digitalBottomLayout.setVisibility(View.GONE);
		ImageView digitalButton = (ImageView) findViewById(R.id.digitalbutton);
		digitalButton.setVisibility(View.GONE);
	}

	/**
	 * Prefers GPS's last known location over the network provider's, and returns null when neither
	 * has one. Each provider sits in its own try block, so a missing provider or permission only
	 * loses that source. SetGPS may open the settings screen first.
	 */
	private Location GetLastBestLocation() {
		SetGPS();
		Location locationGPS = null, locationNet = null;
		try {

			LocationManager mlocManager = (LocationManager) this
					.getSystemService(Context.LOCATION_SERVICE);
			// Registering with 0 ms and 0 m asks for updates as often as the provider can send
			// them, all delivered to onLocationChanged.
			mlocManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 0, 0, this);
			locationGPS = mlocManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		} catch (java.lang.SecurityException ex) {

		} catch (Exception ex) {

		}

		try {
			LocationManager mlocManager = (LocationManager) this
					.getSystemService(Context.LOCATION_SERVICE);
			mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
					0, 0, this);
			locationNet = mlocManager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (java.lang.SecurityException ex) {

		} catch (Exception ex) {

		}
		Location location = null;
		if (locationGPS == null) {
			if (locationNet != null) {
				location = locationNet;
			}

		} else {
			location = locationGPS;
		}
		return location;
	}

	/**
	 * The weight given to the new reading in each blend step.
	 */
	static final float SMALL_ALPHA = 0.15f;

	/**
	 * Low pass filter
	 */
	protected float[] lowPass(float[] start, float[] finish) {

		// Understand the previous x y z values

		if (finish != null) {
			// start is the new raw reading and finish is the previous smoothed value; both arrays
			// are changed in place, and finish is returned. Before blending, start may be moved
			// depending on where finish lies, so a heading that crosses north does not swing the
			// long way round.
			for (int i = 0; i < start.length; i++) {

				// For example, with finish at 300 and start at 10, start becomes 359. The blend
				// then gives 300 + 0.15 * 59 = 308.85, so the value creeps toward north.
				if (finish[i] >= 270 && finish[i] <= 355) {
					if (!(start[i] >= 270 && start[i] <= 360)) {
						if (start[i] >= 0 && start[i] <= 90) {
							start[i] = 359;
						}

					}
				} else if (finish[i] >= 180 && finish[i] <= 355) {
					if (!(start[i] >= 180 && start[i] <= 360)) {
						if (start[i] >= 0 && start[i] <= 90) {
							start[i] = 359;
						}

					}
				} else if (finish[i] <= 180 && finish[i] >= 0) {
					if ((start[i] <= 180 && start[i] >= 0)) {
						// nothing to do
					}

				} else if (finish[i] <= 270 && finish[i] >= 90) {
					if (!(start[i] <= 270 && start[i] >= 90)) {
						if (start[i] >= 270 && start[i] <= 360) {
							start[i] = 271;
						} else if (start[i] <= 90 && start[i] >= 0) {
							start[i] = 89;
						}

					}
				} else if (finish[i] >= 355 && finish[i] <= 360) {
					if (!(start[i] >= 180 && start[i] <= 360)) {
						if (start[i] >= 0 && start[i] <= 90) {
							start[i] = 0;
						}

					}
				} else if (finish[i] >= 0 && finish[i] <= 20) {
					if ((start[i] >= 0 && start[i] <= 20)) {
						// DO nothing
					} else if (start[i] >= 20) {
						start[i] = 21;
					}
				} else if (finish[i] >= 1 && finish[i] <= 90) {
					if ((start[i] >= 0 && start[i] <= 90)) {
						// DO Nothing
					}
					if (start[i] >= 270 && start[i] <= 360) {
						start[i] = 0;
					}
				}

				// Moves 15% of the way toward the new reading. From 100 toward 120 this gives 103,
				// which is accepted.
				float tempOuput = Math.abs(finish[i] + SMALL_ALPHA
						* (start[i] - finish[i]));

				// A step of 20 degrees or more is not blended; the value jumps straight to the new
				// reading. For example, finish 10 and start 200 give 38.5, which is 28.5 away, so
				// 200 is taken.
				if (Math.abs(tempOuput - finish[i]) < 20) {
					finish[i] = tempOuput;
				} else {
					finish[i] = start[i];
				}

			}

			return finish;

		}

		return start;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		// Each orientation event unregisters the listener, handles the reading, and then registers
		// it again through enableSensors.
		int sensorType = event.sensor.getType();

		if (sensorType == Sensor.TYPE_ORIENTATION) {

			disableSensors();

			// The values are cloned because lowPass writes into its start array.
			compassVals = lowPass(event.values.clone(), compassVals);

			String direction = " N ";
			// Rounding happens before the modulo, so 359.6 becomes 360 and then 0.
			int currentDegreeValue = Math.round(compassVals[0]) % 360;
			// Each point covers a 45-degree sector: 45 is NE, 100 is E, and anything above 338 or
			// at most 23 is N.
			if (currentDegreeValue <= 338 && currentDegreeValue > 23) {
				direction = " N ";
				if (currentDegreeValue > 23 && currentDegreeValue <= 68)
					direction = "NE ";
				else if (currentDegreeValue > 68 && currentDegreeValue <= 113)
					direction = " E ";
				else if (currentDegreeValue > 113 && currentDegreeValue <= 158)
					direction = "SE ";
				else if (currentDegreeValue > 158 && currentDegreeValue <= 203)
					direction = " S ";
				else if (currentDegreeValue > 203 && currentDegreeValue <= 248)
					direction = "SW ";
				else if (currentDegreeValue > 248 && currentDegreeValue <= 293)
					direction = " W ";
				else if (currentDegreeValue > 293 && currentDegreeValue <= 338)
					direction = "NW ";

			} else {
				direction = " N ";
			}

			// Text and needle are redrawn only when the rounded heading changes.
			if (previousDegreeValue != currentDegreeValue) {
				if (!isAltimeterEnabled && !isSpeedometerEnabled) {
					degreeText.setTextSize(30f);
					// The degree is zero-padded to three digits after the point label: 7 shows as
					// " N 007°".
					if (currentDegreeValue > 99)
						degreeText.setText(direction + currentDegreeValue
								+ (char) 0x00B0);
					else if (currentDegreeValue > 9)
						degreeText.setText(direction + "0" + currentDegreeValue
								+ (char) 0x00B0);
					else
						degreeText.setText(direction + "00" + currentDegreeValue
								+ (char) 0x00B0);
				}

				// The needle gets the smoothed heading truncated by the int cast, so 89.7 turns
				// the needle to 89 while the text shows 90.
				if (dialType != 2) {
					if (currentDegreeValue > 99)
						compassText.setText(direction + currentDegreeValue
								+ (char) 0x00B0);
					else if (currentDegreeValue > 9)
						compassText.setText(direction + "0" + currentDegreeValue
								+ (char) 0x00B0);
					else
						compassText.setText(direction + "00" + currentDegreeValue
								+ (char) 0x00B0);
				} else {
					// To rotate the needle
					loadCircle(dialType, (int) compassVals[0]);

				}
				previousDegreeValue = currentDegreeValue;
			}
			enableSensors();
		}
	}

	/**
	 * Only registers the orientation listener again.
	 */
	public void PostAsync() {
		enableSensors();
	}

	public void settingClick(View V) {
		ToggleDialView();
	}

	/**
	 * Has an empty body, so settingClick, ShowStreetName and the dial switch handlers get no
	 * effect from calling it.
	 */
	public void ToggleDialView() {
	}

	/**
	 * Looks up the sensor service and the orientation sensor on every call. When no such sensor
	 * exists, it shows a long toast instead of registering.
	 */
	public void enableSensors() {

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		orientationSensor = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		if (orientationSensor != null) {
			mSensorManager.registerListener(this, orientationSensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		} else {
			Toast.makeText(this, "ORIENTATION Sensor not found",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Unregisters this listener from every sensor, not only the orientation sensor.
	 */
	public void disableSensors() {
		mSensorManager.unregisterListener(this);
	}

	/**
	 * Kills the app's own process right after the normal teardown, which also ends the clock
	 * thread.
	 */
	@SuppressLint("Wakelock")
	@Override
	protected void onDestroy() {
		super.onDestroy();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void SetAutoRotationOff() {
		// Only this screen stops turning with the device; the device-wide auto-rotate setting
		// stays as the user left it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
	}

	/**
	 * One Typeface is loaded from assets per view. If the asset or any view is missing, the
	 * exception stops the loop and the remaining views keep their default font.
	 */
	private void SetFontForCompass() {
		try {
			int[] boldFont = { R.id.degreeText, R.id.compassText,
					R.id.altitudeText, R.id.speedText, R.id.dateTimeText,
					R.id.streetText };
			for (int i = 0; i < boldFont.length; i++) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/Classic Robot.ttf");
				TextView tv = (TextView) findViewById(boldFont[i]);
				tv.setTypeface(tf);
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * The provider callbacks are required by LocationListener and are left empty.
	 */
	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Called from the background thread, so the view update is posted to the UI thread. The
	 * 12-hour pattern with an AM/PM marker gives, for example, "03:07:09 PM", and a new formatter
	 * is made on every tick.
	 */
	public void doWork() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					TextView txtCurrentTime = (TextView) findViewById(R.id.dateTimeText);
					Date dt = new Date();
					SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm:ss a");
					String curTime = sdfs.format(dt);
					txtCurrentTime.setText(curTime);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Loops until the thread is interrupted. An interrupt during sleep sets the flag again so the
	 * while condition ends the loop; any other exception is ignored and the loop goes on.
	 */
	class CountDownRunner implements Runnable {
		@Override
		public void run() {
			while (!Thread.currentThread().isInterrupted()) {
				try {
					doWork();
					Thread.sleep(1000); // Pause of 1 Second
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Maps the zone ids reported ready onto the interstitial or rewarded placement field before
	 * calling UnityAdsShow.
	 */
	private class UnityAdsListener implements IUnityAdsListener {

		@Override
		public void onUnityAdsReady(String zoneId) {
			DeviceLog.debug("onUnityAdsReady: " + zoneId);
			// The placement fields are set and UnityAdsShow runs on the UI thread, posted through
			// Utilities.runOnUiThread.
			Utilities.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Zone ids that match no case are ignored, so their readiness never leads to a
					// show.
					switch (zoneId) {
					case "video":
					case "defaultZone":
					case "defaultVideoAndPictureZone":
						interstitialPlacementId = zoneId;
						UnityAdsShow();
						break;
					case "rewardedVideo":
					case "rewardedVideoZone":
					case "incentivizedZone":
						incentivizedPlacementId = zoneId;
						UnityAdsShow();
						break;
					default:
						break;
					}
				}
			});
		}

		@Override
		public void onUnityAdsStart(String zoneId) {
			// Called when the video ad starts playing.
			Ads_Country_Filter ads_Country_Filter = new Ads_Country_Filter();
			// The current date is saved when an ad starts, as well as when it finishes or is
			// skipped.
			ads_Country_Filter.saveCurrentDate(getApplicationContext());
		}

		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {

			// Called when the video ad finishes playing or is skipped.
			Ads_Country_Filter ads_Country_Filter = new Ads_Country_Filter();
			ads_Country_Filter.saveCurrentDate(getApplicationContext());
		}

		/**
		 * SDK errors are ignored; no retry or fallback is made.
		 */
		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
			// Called when the Unity Ads SDK encounters an error.
		}
	}
}
