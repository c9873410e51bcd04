/*
 * Shows a brief launch layout, then after SPLASH_TIME_OUT milliseconds (1000) opens SplashActivity
 * and finishes itself so that Back does not return here. Each time it becomes visible, it also
 * clears all of the app's posted notifications.
 */
package talrebex.blockkw.Activities

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import talrebex.blockkw.R

class PreSplashActivity : AppCompatActivity() {
    private val SPLASH_TIME_OUT = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_splash)
        get_continue()
    }

    override fun onStart() {
        super.onStart()
        resetBadgeCounterOfPushMessages()
    }

    fun get_continue() {
        // The no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread, so SplashActivity is started on the UI thread.
        Handler().postDelayed({
            val i = Intent(this, SplashActivity::class.java)
            startActivity(i)
            finish()
        }, SPLASH_TIME_OUT.toLong())
    }

    private fun resetBadgeCounterOfPushMessages()
    {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        //check if android version is correct
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //remove all notifications
            notificationManager.cancelAll()
        }
    }
}
