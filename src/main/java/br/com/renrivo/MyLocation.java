/*
 * Waits for the first fix from whichever of the GPS and network providers are enabled, with both
 * sharing one listener. getLocation starts the updates and schedules getLastLocation; whichever
 * runs first cancels the other. All callbacks run on the main looper, so the listener and the
 * timeout never run at the same time.
 */
package br.com.renrivo;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Obtém uma localização pelos provedores GPS e de rede do LocationManager. Quando nenhum
 * dá uma posição no tempo dado, usa a última conhecida, e gotLocation(null) quando não há.
 */
public class MyLocation {

	/**
	 * In milliseconds, so the wait is 20 seconds.
	 */
	private static final long TEMPO_ESPERA = 20000;

	private LocationManager lm;
	private LocationResult locationResult;
	private boolean gpsEnabled;
	private boolean networkEnabled;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public boolean getLocation(Context context, LocationResult result) {
		locationResult = result;
		if (lm == null)
			lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// With both providers off nothing is scheduled and gotLocation is never called, so callers
		// must handle false themselves.
		if (!gpsEnabled && !networkEnabled)
			return false;

		if (gpsEnabled)
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
		if (networkEnabled)
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
		// The timeout is scheduled only after the updates are requested; it reads the enabled
		// flags set just above.
		handler.postDelayed(getLastLocation, TEMPO_ESPERA);
		return true;
	}

	private final LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			// The first fix from either provider cancels the timeout and stops both providers, so
			// gotLocation is called once.
			handler.removeCallbacks(getLastLocation);
			lm.removeUpdates(this);
			locationResult.gotLocation(location);
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	private final Runnable getLastLocation = new Runnable() {
		public void run() {
			// The updates are stopped first so a late fix cannot call gotLocation a second time.
			lm.removeUpdates(locationListener);

			Location gps = gpsEnabled ? lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
			Location net = networkEnabled ? lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;

			// Das duas, fica a mais recente.
			if (gps != null && net != null)
				locationResult.gotLocation(gps.getTime() > net.getTime() ? gps : net);
			else if (gps != null)
				locationResult.gotLocation(gps);
			else
				locationResult.gotLocation(net);
		}
	};

	/**
	 * Callers subclass this and receive either a Location or null.
	 */
	public static abstract class LocationResult {
		public abstract void gotLocation(Location location);
	}
}
