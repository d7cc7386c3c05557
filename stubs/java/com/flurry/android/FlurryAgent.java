// Stand-in for Flurry Analytics' FlurryAgent (no registry serves the API the app calls).
// It sends nothing: it only keeps which sessions are open, so the app's calls run.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {
    public static final List<Context> openSessions = new ArrayList<Context>();

    private FlurryAgent() {
    }

    /**
     * Unlike Flurry, this stub sends nothing; it only records the context.
     */
    public static void onStartSession(Context context, String apiKey) {
        openSessions.add(context);
    }

    public static void onEndSession(Context context) {
        openSessions.remove(context);
    }
}
