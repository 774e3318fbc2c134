package com.welrevan.quranwithtranslation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class Splash : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val nextIntent = Intent(this, MainActivity::class.java)
        // Waits 1800 ms off the main thread. The finally block moves on to MainActivity even if
        // the wait is interrupted, unless the splash was left (back) or recreated (rotation) meanwhile.
        val timer = object : Thread() {
            override fun run() {
                try {
                    Thread.sleep(1800)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } finally {
                    if (!isFinishing && !isDestroyed) {
                        startActivity(nextIntent)
                        // Removes the splash from the back stack.
                        finish()
                    }
                }
            }
        }
        timer.start()
    }

}
