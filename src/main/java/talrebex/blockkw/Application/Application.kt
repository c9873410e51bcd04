/*
 * Sets up process-wide state when the app starts: multidex loading, the preference store, a shared
 * Gson instance, a relaxed StrictMode thread policy and the network helper. The companion exposes
 * the application and Gson with private setters, so only this class assigns them, and reading
 * either before onCreate has run throws.
 */
package talrebex.blockkw.Application

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.StrictMode

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import talrebex.blockkw.Networks.NetworkHelper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs

class Application: MultiDexApplication() {


    companion object {
        lateinit var applicationWasel: Application
            private set
        lateinit var gson: Gson
            private set
    }
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded once onCreate starts.
        MultiDex.install(this);

    }
    override fun onCreate() {
        super.onCreate()
        Prefs.Builder().setContext(this).setMode(Context.MODE_PRIVATE)
            .setPrefsName(packageName).setUseDefaultSharedPreference(true).build()
        // Lenient parsing accepts malformed JSON, and maps with complex keys are written as arrays
        // of key-value pairs.
        gson = GsonBuilder()
            .enableComplexMapKeySerialization()
            .setLenient()
            .create()
        // permitAll lets disk and network work run on the main thread without StrictMode
        // violations.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder()
            .permitAll().build())
        // Assigned before NetworkHelper.init, so code reached from that call can already read it.
        applicationWasel=this
            NetworkHelper.init()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })

    }
}
