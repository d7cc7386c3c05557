// Stand-in for Play services' ConnectionResult (no registry serves it): the result code used.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
