/*
 * Wraps LocationManager to collect fixes under a chosen provider policy and reports each outcome
 * as an EVENT_LOCATION_CHANGED broadcast limited to this app's package, carrying a LOCATION with
 * an optional ADDRESS, an ERROR flag, or a TIMEOUT flag. startUpdates records the flags, registers
 * this object as the listener, and starts a countdown; fixes go through onLocationChanged to
 * returnResult, and the countdown ends in returnTimeout. The one-time and stop-after-timeout flags
 * decide which of these stops the updates. Static helpers cover reverse geocoding over HTTP,
 * answered through a Message, and conversions between meters and degrees.
 */
package com.mivedex.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**@category GPS and address*/
public class LocationUtil implements LocationListener{
	
	// Earth radius in meters
	public static final int EARTH_RADIUS=6371229;

	// Location provider
	public static final int PROVIDER_NETWORK_ONLY=0;
	public static final int PROVIDER_GPS_ONLY=1;
	public static final int PROVIDER_NETWORK_GPS=2;
	public static final int PROVIDER_GPS_NETWORK=3;
	public static final int PROVIDER_BOTH=4;

	// Location request result
	public static final int RESULT_LOCATION_ONLY=0;
	public static final int RESULT_LOCATION_ADDRESS=1;

	/**
	 * Set by startUpdates and read by the callbacks; when true, the first result or error removes
	 * the listener.
	 */
	private boolean isOneTime;
	private boolean isAddressExpected;
	private int timeoutSeconds;
	private boolean stopAfterTimeout;
	/**
	 * Reset on each startUpdates; together with stopAfterTimeout it makes returnResult drop fixes
	 * that arrive after the timeout.
	 */
	private boolean isTimeout;

	private CountDownTimer timeoutTimer;
	private LocationManager locationManager;
	private Context context;

	public static final String EVENT_LOCATION_CHANGED="EVENT_LOCATION_CHANGED";

	public static final String LOCATION="Location";
	public static final String ADDRESS="Address";
	public static final String FORMATTED_ADDRESS="Formatted Address";
	public static final String ERROR="Error";
	public static final String TIMEOUT="Timeout";

	public LocationUtil(final Context context,final boolean gpsAlert){
		this.context=context;
		locationManager=(LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		// The alert is shown only when GPS is off and the caller asked for it.
		if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
			// Show gps alert only the caller wants
			if(gpsAlert){
				showGPSAlert();
			}
		}
	}

	/**Start refreshing the location.*/
	public void startUpdates(final boolean oneTime,final boolean addressExpected,final int locationProvider,final int timeoutSeconds,final boolean stopAfterTimeout){
		// Removing any earlier registration first keeps a restart from leaving the listener
		// registered twice.
		try{
			// Stop service in a clean state
			stopUpdates();
			// Cache the flags
			isOneTime=oneTime;
			isAddressExpected=addressExpected;
			this.timeoutSeconds=timeoutSeconds;
			this.stopAfterTimeout=stopAfterTimeout;

			// Initialize the state
			isTimeout=false;

			// Start location service according to the given policies
			switch(locationProvider){
			// Each case registers only providers that are enabled, with zero minimum time and
			// distance so every fix is delivered; if none is enabled nothing is registered, the
			// timer still runs, and the caller gets a timeout.
			case PROVIDER_NETWORK_ONLY:
				if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
				}
				break;
			case PROVIDER_GPS_ONLY:
				if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
				}
				break;
			// Network is preferred, and GPS is used only when the network provider is disabled;
			// PROVIDER_GPS_NETWORK reverses this order.
			case PROVIDER_NETWORK_GPS:
				if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
				}else{
					if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
					}
				}
				break;
			case PROVIDER_GPS_NETWORK:
				if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
				}else{
					if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
					}
				}
				break;
			// Both providers feed the same listener, so fixes from either one reach returnResult.
			case PROVIDER_BOTH:
				if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
				}
				if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
				}
				break;
			}
			// An unknown provider value matches no case, so the call only starts the timer.
			startTimeoutTimer();
		}catch(final Exception e){
			// Return error
			returnError();
		}
	}

	/**Get formatted address.*/
	@SuppressWarnings("deprecation")
	public static void getFormattedAddress(final Message consumerMessage,final String language,final double lat,final double lng){
		// Always sends consumerMessage, with a null formatted address whenever the request, the
		// response code or the parsing does not succeed.
		String formattedAddress=null;
		final ArrayList<BasicNameValuePair>queries=new ArrayList<>();
		queries.add(new BasicNameValuePair("sensor", "true"));
		queries.add(new BasicNameValuePair("oe", "utf-8"));
		queries.add(new BasicNameValuePair("language", language));
		queries.add(new BasicNameValuePair("latlng", String.valueOf(lat)+","+String.valueOf(lng)));
		final NetUtil.NetResponse tResponse=NetUtil.doHttpGet("https://maps.google.com/maps/api/geocode/xml", null, queries, null, -1);
		final int code=tResponse.code;
		final String content=tResponse.content;
		// Only a response whose code is -1 is parsed; any other code leaves the address null.
		if(code==-1){
			final DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
			// Remote XML: do not expand entity references
			dbf.setExpandEntityReferences(false);
			try{
				final DocumentBuilder db=dbf.newDocumentBuilder();
				final Document document=db.parse(new ByteArrayInputStream(content.getBytes()));
				final NodeList formattedAddressNodeList=document.getElementsByTagName("formatted_address");
				if(formattedAddressNodeList.getLength()>0){
					// Takes the text of the first formatted_address element in the response.
					formattedAddress=formattedAddressNodeList.item(0).getFirstChild().getNodeValue();
				}
			}catch(final Exception e){
				AndroidUtil.logException(e);
			}
		}
		final Bundle data=new Bundle();
		data.putString(LocationUtil.FORMATTED_ADDRESS, formattedAddress);
		consumerMessage.setData(data);
		// The caller's Message must have a target Handler, which receives the address in its data
		// bundle.
		consumerMessage.sendToTarget();
	}

	/**
	 * Get latitude distance for the given meters.
	 * @param meter how many meters between two points 
	 * @return latitude
	 * Notice: get longitude, after getting latitude and pass latitude value to get longitude distance.
	 * */
	public static double latitudeOffset(double meter){
		// Meters divided by the radius give radians, and 180/π converts to degrees: 1000 m gives
		// about 0.008993 degrees.
		return (180*meter)/(Math.PI*EARTH_RADIUS);
	}

	/**
	 * Get longitude distance for the given meters.
	 * @return longtitude
	 * Notice: get latitude first, then pass latitude to longitudeOffset.
	 * */
	public static double longitudeOffset(double latitude,double meter){
		latitude=Math.toRadians(latitude);
		// A degree of longitude shrinks with cos(latitude): 1000 m at latitude 60 gives about
		// 0.017986 degrees, and the result grows without bound near the poles.
		return (180*meter)/(Math.PI*EARTH_RADIUS*Math.cos(latitude));
	}

	/**Get the meters between two geo points*/
	public static float getDistance(final double p1lat,final double p1lng,final double p2lat,final double p2lng){
		final float[] result=new float[1];
		// distanceBetween writes the distance in meters to result[0]; a one-element array asks for
		// the distance only, without bearings.
		Location.distanceBetween(p1lat, p1lng, p2lat, p2lng, result);
		return result[0];
	}

	/**Time out processing*/
	private void startTimeoutTimer(){
		// Example: a timeoutSeconds of 30 gives 30000 ms; ticks are ignored, and only onFinish
		// matters.
		timeoutTimer=new CountDownTimer(timeoutSeconds*1000,1000){
			@Override
			public void onTick(final long millisUntilFinished){}

			@Override
			public void onFinish(){
				returnTimeout();
			}
		};
		timeoutTimer.start();
	}

	private void stopTimeoutTimer(){
		// The null check covers results or errors that arrive before any timer was created.
		if(timeoutTimer!=null){
			timeoutTimer.cancel();
		}
	}

	/**Stop location manager update*/
	public void stopUpdates(){
		// Only removes the listener; a running timeout timer keeps counting.
		locationManager.removeUpdates(this);
	}

	private void sendEvent(final Intent intent){
		// Setting the package keeps the broadcast within receivers of this app.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**Build error event and stop updates*/
	private void returnError(){
		// The timer is cancelled whether or not updates stop, so no timeout follows an error.
		final Intent intent=new Intent(EVENT_LOCATION_CHANGED);
		intent.putExtra(ERROR, true);
		sendEvent(intent);
		if(isOneTime){
			stopUpdates();
		}
		// Stop this timer
		stopTimeoutTimer();
	}

	/**Handle timeout*/
	private void returnTimeout(){
		// Mark as timeout
		isTimeout=true;
		// Build timeout event
		final Intent intent=new Intent(EVENT_LOCATION_CHANGED);
		intent.putExtra(TIMEOUT, true);
		sendEvent(intent);
		// The timer has already finished here; updates continue unless the request was one-time or
		// the caller asked to stop on timeout.
		if(isOneTime||stopAfterTimeout){
			stopUpdates();
		}
	}

	/**Build location event, with address if needed*/
	private void returnResult(final Location location){
		// A fix is dropped only when the timeout has fired and stopAfterTimeout is set; otherwise
		// late fixes are still delivered, and null fixes are ignored.
		if(!isTimeout||!stopAfterTimeout){
			if(location!=null){
				final Intent intent=new Intent(EVENT_LOCATION_CHANGED);
				intent.putExtra(LOCATION, location);
				if(isAddressExpected&&Geocoder.isPresent()){
					try{
						final Geocoder geocoder=new Geocoder(context);
						// At most one address is requested; if none is found or the lookup fails,
						// the location is still broadcast without an ADDRESS.
						final List<Address> addresses=geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
						if(addresses.size()>0){
							intent.putExtra(ADDRESS, addresses.get(0));
						}
					}catch(final Exception e){
						AndroidUtil.logException(e);
					}
				}
				sendEvent(intent);
				if(isOneTime){
					stopUpdates();
				}
				// Stop this timer
				stopTimeoutTimer();
			}
		}
	}

	/**Show alert for GPS*/
	private void showGPSAlert(){
		// The builder gets the constructor's context, which must be able to host a dialog window.
		final AlertDialog.Builder builder=new AlertDialog.Builder(context);  
		final AlertDialog alert=builder.create();  
		alert.show();  
	}

	@Override
	public void onLocationChanged(final Location location){
		// Every fix from every registered provider goes through returnResult.
		returnResult(location);
	}

	/**
	 * Provider enable, disable and status changes are ignored, so registrations made in
	 * startUpdates are not revisited.
	 */
	@Override
	public void onProviderDisabled(final String provider){}

	@Override
	public void onProviderEnabled(final String provider){}

	@Override
	public void onStatusChanged(final String provider,final int status,final Bundle extras){}
}
