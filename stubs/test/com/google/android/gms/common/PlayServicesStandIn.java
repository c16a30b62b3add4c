/*
 * Stand-in for Google Play services on a device (an ad service, not to be had here), for tests
 * under Robolectric: it makes Play services look installed and serves the advertising-id service
 * that com.google.android.gms:play-services-ads-identifier binds to, with the id it is given.
 */
package com.google.android.gms.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class PlayServicesStandIn {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private PlayServicesStandIn() {
    }

    /** Answers that Play services is available; give it to @Config(shadows = ...). */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class ShadowGoogleApiAvailabilityLight {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            // Always SUCCESS here; the real class checks the installed Play services version
            // against minApkVersion.
            return ConnectionResult.SUCCESS;
        }
    }

    /** Installs the Play Store and serves the advertising-id service with this id and flag. */
    public static void serveAdvertisingId(Application application, String id, boolean limitAdTracking) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(application.getPackageManager()).installPackage(store);
        Intent start = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage(GMS_PACKAGE);
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // Ignores data and answers any code but 1 with the flag; the real service reads
                // its interface token.
                if (code == 1) {
                    reply.writeString(id);
                } else {
                    reply.writeInt(limitAdTracking ? 1 : 0);
                }
                return true;
            }
        };
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(start,
                new ComponentName(GMS_PACKAGE, "AdvertisingIdService"), service);
    }
}
