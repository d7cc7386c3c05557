// Stand-in for MobileAppTracker (no registry serves it). It sends nothing: the actions
// tracked are kept in memory.
package com.mobileapptracker;

import java.util.ArrayList;
import java.util.List;

public class MobileAppTracker {
    private final List<String> actions = new ArrayList<String>();

    /**
     * Only recorded; the real tracker sends it.
     */
    public void trackAction(String eventName, double revenue, String currencyCode) {
        actions.add(eventName + ";" + revenue + ";" + currencyCode);
    }

    public List<String> getActions() {
        return actions;
    }
}
