// Stand-in for Play services' availability check (no registry serves it): this host has
// the GCM stand-in, so it answers that the services are there.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
    /**
     * Always SUCCESS here; Play services checks the device.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
