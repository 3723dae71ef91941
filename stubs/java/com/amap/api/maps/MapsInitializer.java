/* Stand-in for the AMap 3D map SDK's initializer (a map renderer, not served, not rebuilt). */
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {
    /** Where the SDK would keep its offline data. */
    public static String sdcardDir;
    private static Context context;

    private MapsInitializer() {
    }

    public static void initialize(Context ctx) throws RemoteException {
        context = ctx.getApplicationContext();
    }
}
