/*
 * Application start-up runs before any screen, so the static getters below already hold trackers
 * when activities call them.
 */
package br.com.renrivo;

import android.app.Application;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.mobileapptracker.MobileAppTracker;

/**
 * Aplicação: guarda o tracker do Google Analytics e o do MobileAppTracker usados pelas telas.
 */
public class RWebApp extends Application {

	private static Tracker mGaTracker;
	private static MobileAppTracker mobileAppTracker;

	@Override
	public void onCreate() {
		super.onCreate();
		mGaTracker = EasyTracker.getInstance(this);
		// Every later hit from this tracker carries the tracking id taken from the string
		// resource.
		mGaTracker.set("&tid", getString(R.string.ga_trackingId));
		mobileAppTracker = new MobileAppTracker();
	}

	public static Tracker getGaTracker() {
		return mGaTracker;
	}

	public static MobileAppTracker getMAT() {
		return mobileAppTracker;
	}
}
