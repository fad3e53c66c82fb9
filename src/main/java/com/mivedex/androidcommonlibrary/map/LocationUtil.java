/*
 * Wraps the Android LocationManager to request fixes from the network provider, the GPS provider
 * or both, chosen by a provider-type constant. Each outcome is reported as an
 * EVENT_LOCATION_CHANGED broadcast limited to the app's own package, carrying a Location with an
 * optional geocoded Address, an Error flag or a Timeout flag. startUpdates clears earlier
 * registrations, stores the mode flags that the callbacks read later, registers this object as
 * listener and starts a countdown timer. Location callbacks, the timer's finish and caught
 * exceptions end in returnResult, returnTimeout or returnError. Static helpers reverse-geocode
 * through the Google geocode XML service, convert metre offsets to degrees and measure distances.
 */
package com.mivedex.androidcommonlibrary.map;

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

import com.mivedex.androidcommonlibrary.AndroidUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class LocationUtil implements LocationListener {
    public static final String EVENT_LOCATION_CHANGED = "EVENT_LOCATION_CHANGED";
    public static final String LOCATION = "Location";
    public static final String ADDRESS = "Address";
    public static final String ERROR = "Error";
    public static final String TIMEOUT = "Timeout";
    public static final String FORMATTED_ADDRESS = "Formatted Address";

    // result type
    public static final int RESULT_LOCATION_ONLY = 0;
    public static final int RESULT_LOCATION_ADDRESS = 1;

    // provider type
    public static final int PROVIDER_NETWORK_ONLY = 0;
    public static final int PROVIDER_GPS_ONLY = 1;
    public static final int PROVIDER_NETWORK_GPS = 2;
    public static final int PROVIDER_GPS_NETWORK = 3;
    public static final int PROVIDER_BOTH = 4;

    /**
     * Read as metres by latitudeOffset and longitudeOffset, so offsets passed to them must also be
     * in metres.
     */
    public static final int EARTH_RADIUS = 6371229;

    /**
     * Read by returnResult, returnError and returnTimeout: when true, the first outcome
     * unregisters the listener.
     */
    private boolean isOneTime;
    private boolean isAddressExpected;
    private Context context;
    private LocationManager locationManager;
    private CountDownTimer timeoutTimer;
    private int timeoutSeconds;
    private boolean stopAfterTimeout;
    /**
     * Set by returnTimeout and reset by startUpdates; together with stopAfterTimeout it makes
     * returnResult drop fixes that arrive after the timeout.
     */
    private boolean isTimeout;

    public LocationUtil(Context pContext, boolean pShowDialogForGPS) {
        context = pContext;
        locationManager = (LocationManager) pContext.getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is checked here; a disabled network provider triggers no dialog.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // ask user to put on gps
            if (pShowDialogForGPS) {
                showGPSAlert();
            }
        }
    }

    public void startUpdates(boolean pOneTime,
                             boolean pAddressExpected,
                             int pProviderType,
                             int pTimeoutSeconds,
                             boolean pStopAfterTimeout) {

        try {

            // removeUpdates drops every registration of this listener, so switching from
            // PROVIDER_BOTH to PROVIDER_NETWORK_ONLY does not leave GPS still reporting.
            stopUpdates();

            isTimeout = false;
            isOneTime = pOneTime;
            isAddressExpected = pAddressExpected;
            timeoutSeconds = pTimeoutSeconds;
            stopAfterTimeout = pStopAfterTimeout;

            // If the requested provider is disabled or the type is unknown, nothing is registered,
            // but the timer below still starts, so the caller receives only a Timeout event.
            switch (pProviderType) {
                case PROVIDER_NETWORK_ONLY:
                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        // A minimum time and distance of 0 deliver every fix the provider
                        // produces.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                    }
                    break;
                case PROVIDER_GPS_ONLY:
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                    }
                    break;
                // Fallback order: with network disabled and GPS enabled, only GPS is registered.
                case PROVIDER_NETWORK_GPS:
                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                    } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                    }
                    break;
                case PROVIDER_GPS_NETWORK:
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                    } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                    }
                    break;
                // Fixes from both providers reach onLocationChanged; in one-time mode the first
                // one to arrive unregisters both.
                case PROVIDER_BOTH:
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                    }
                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                    }
                    break;
            }
            startTimeoutTimer();

        } catch (Exception e) {
            AndroidUtil.logException(e);
            // Any exception thrown while registering, such as a missing location permission, is
            // reported as an Error event instead of propagating.
            returnError();
        }
    }

    /**
     * Get formatted address based on the lat/lng
     *
     * @param text message that receives the top formatted address under FORMATTED_ADDRESS
     */
    public static void getFormattedAddress(Message text, String language, double latitude, double longitude) {
        // Stays null if the request returns null, parsing fails or no formatted_address element
        // exists; the message is still sent, carrying null.
        String topResult = null;

        ArrayList<BasicNameValuePair> queries = new ArrayList<BasicNameValuePair>();
        queries.add(new BasicNameValuePair("sensor", "true"));
        queries.add(new BasicNameValuePair("oe", "utf-8"));
        queries.add(new BasicNameValuePair("language", language));
        // The coordinates are joined as "lat,lng", e.g. 48.85 and 2.35 give "48.85,2.35".
        queries.add(new BasicNameValuePair("latlng", String.valueOf(latitude) + "," + String.valueOf(longitude)));

        String result = AndroidUtil.doGetSync("https://maps.google.com/maps/api/geocode/xml", null, queries);

        if (result != null) {
            // extract value  from address
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references are kept as reference nodes instead of being replaced by their
            // text.
            dbf.setExpandEntityReferences(false);
            try {
                DocumentBuilder db = dbf.newDocumentBuilder();
                // getBytes uses the platform default charset, which on Android is UTF-8, matching
                // the oe=utf-8 request.
                Document doc = db.parse(new ByteArrayInputStream(result.getBytes()));
                NodeList ret = doc.getElementsByTagName("formatted_address");
                // get top
                if (ret.getLength() > 0) {
                    // Only the first formatted_address element is used, read from its first child
                    // text node.
                    topResult = ret.item(0).getFirstChild().getNodeValue();
                }
            } catch (Exception e) {
                AndroidUtil.logException(e);
            }
        }

        Bundle data = new Bundle();
        data.putString(FORMATTED_ADDRESS, topResult);
        text.setData(data);
        text.sendToTarget();
    }

    public static double latitudeOffset(double pOffsetMeters) {
        // Divides arc length by the radius to get radians, then converts to degrees: 1000 m gives
        // 180*1000/π/6371229 ≈ 0.008993°.
        return (180 * pOffsetMeters / Math.PI) / EARTH_RADIUS;
    }

    public static double longitudeOffset(double pLatitude, double pOffsetMeters) {
        // Dividing by cos(latitude) widens the offset as meridians converge: at 60°, cos is 0.5,
        // so 1000 m gives about 0.017986°. Near the poles, cos approaches 0 and the result grows
        // without bound.
        return (180 * pOffsetMeters / Math.PI) / EARTH_RADIUS / Math.cos(Math.toRadians(pLatitude));
    }

    /**
     * @param pLat1
     * @param pLon1
     * @param pLat2
     * @param pLon2
     * @return in meters
     */
    public static float getDistance(double pLat1, double pLon1, double pLat2, double pLon2) {
        // distanceBetween writes the distance in metres to element 0, so a one-element array holds
        // all this method needs.
        float[] results = new float[1];
        Location.distanceBetween(pLat1, pLon1, pLat2, pLon2, results);
        return results[0];
    }

    private void startTimeoutTimer() {
        // The one-second tick interval is unused; only onFinish matters. A timeout of 0 seconds
        // finishes almost at once.
        timeoutTimer = new CountDownTimer(timeoutSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Runs only if neither returnResult nor returnError cancelled the timer first,
                // which happens on the first fix even in continuous mode.
                returnTimeout();
            }
        };
        timeoutTimer.start();
    }

    private void stopTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    public void stopUpdates() {
        // Only unregisters the listener; a running timeout timer is not cancelled here.
        locationManager.removeUpdates(this);
    }

    private void sendEvent(Intent pIntent) {
        // setPackage restricts delivery to receivers inside this application.
        pIntent.setPackage(context.getPackageName());
        context.sendBroadcast(pIntent);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onLocationChanged(Location location) {
        returnResult(location);
    }

    private void returnError() {
        Intent intent = new Intent(EVENT_LOCATION_CHANGED);
        intent.putExtra(ERROR, true);
        sendEvent(intent);
        // stop in case of one time
        if (isOneTime) {
            stopUpdates();
        }
        stopTimeoutTimer();
    }

    private void returnTimeout() {
        // Set before broadcasting so that later fixes see it in returnResult.
        isTimeout = true;
        Intent intent = new Intent(EVENT_LOCATION_CHANGED);
        intent.putExtra(TIMEOUT, true);
        sendEvent(intent);
        // stop in case of one time or set to be stop after timeout
        if (isOneTime || stopAfterTimeout) {
            stopUpdates();
        }
    }

    private void returnResult(Location pLocation) {
        // Late fixes are dropped only when stopAfterTimeout was requested; otherwise they pass
        // through normally.
        if (isTimeout && stopAfterTimeout) {
            return;
        }

        if (pLocation != null) {
            Intent eventIntent = new Intent(EVENT_LOCATION_CHANGED);
            eventIntent.putExtra(LOCATION, pLocation);
            // Without a Geocoder on the device, the event carries the Location alone.
            if (isAddressExpected && Geocoder.isPresent()) {
                // look up the address of the location
                Geocoder geocoder = new Geocoder(context);
                try {
                    // Requests at most one address; an exception is logged and the event is still
                    // sent without an address.
                    List<Address> addresses = geocoder.getFromLocation(pLocation.getLatitude(), pLocation.getLongitude(), 1);
                    if (addresses.size() > 0) {
                        eventIntent.putExtra(ADDRESS, addresses.get(0));
                    }
                } catch (Exception e) {
                    AndroidUtil.logException(e);
                }
            }
            sendEvent(eventIntent);
            // stop in case of one time
            if (isOneTime) {
                stopUpdates();
            }
            // The timer is cancelled after the first fix, so a continuous session gets no Timeout
            // event once any fix has arrived.
            stopTimeoutTimer();
        }
    }

    private void showGPSAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is built with no title, message or buttons and is shown immediately using the
        // constructor's context.
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
