/*
 * Fetches the device advertising ID and limit-ad-tracking flag in the background through
 * AsyncTask, then logs them. execute passes a Context to doInBackground, which calls getIdThread,
 * and the resulting "id,flag" string reaches onPostExecute on the main thread.
 */
package com.lornefen

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

internal class AddUtilsJava : AsyncTask<Context, String, String>() {
    /**
     * Blocking call that never throws for the three caught failures; any of them leaves an empty
     * ID with flag true, producing ",true".
     */
    fun getIdThread(context: Context): String {
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var aId: String? = ""
        var isLAT = true
        try {
            // A null adInfo makes the !! throw NullPointerException, which is caught so the
            // defaults stay.
            aId = adInfo!!.id ?: ""
            isLAT = adInfo.isLimitAdTrackingEnabled
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return "$aId,$isLAT"
    }

    override fun doInBackground(vararg contexts: Context): String {
        // Only the first Context is used; executing with none throws an index exception.
        return getIdThread(contexts[0])
    }

    override fun onPostExecute(s: String) {
        super.onPostExecute(s)
        Log.d(TAG, s)
    }

    companion object {
        internal var TAG = "addUtilsJava"
    }
}
