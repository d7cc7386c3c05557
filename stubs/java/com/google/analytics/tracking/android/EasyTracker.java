// Stand-in for Google Analytics v3's EasyTracker (no registry serves it): one Tracker for
// the application, which keeps its hits in memory.
package com.google.analytics.tracking.android;

import android.content.Context;

public class EasyTracker extends Tracker {
    private static EasyTracker instance;

    /**
     * Ignores the context; the library's EasyTracker reads its settings from it.
     */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null)
            instance = new EasyTracker();
        return instance;
    }
}
