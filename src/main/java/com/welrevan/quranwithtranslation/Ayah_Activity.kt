/*
 * Shows the ayahs of one surah, chosen by the intent extras sura_id, sura_name and
 * sura_name_arabic. onCreate first sets the keep-screen-on flag from the saved "screen_on" setting
 * and titles the toolbar from the two names. It then observes the database's ayah list for that
 * surah id. Each emission reads the saved font sizes and builds a fresh adapter. onDestroy clears
 * the keep-screen-on flag again.
 */
package com.welrevan.quranwithtranslation

import android.os.Bundle
import android.util.Log
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrevan.quranwithtranslation.Adapters.AyahRecyclerAdapter
import com.welrevan.quranwithtranslation.DataBase.AppDatabase
import com.welrevan.quranwithtranslation.DataBase.ayah
import com.welrevan.quranwithtranslation.Helper.SharedHelper

class Ayah_Activity : AppCompatActivity() {

    lateinit var db: AppDatabase
    lateinit var adapter_ayah: AyahRecyclerAdapter
    /**
     * Must hold a decimal integer by the time onCreate queries the database. For example, "2"
     * queries surah 2, while the default "" would make Integer.parseInt throw.
     */
    var sura_id: String = ""
    var sura_name: String = ""
    var sura_name_arabic: String = ""

    /**
     * The toolbar's Up arrow takes the same path as the back button, and returning true marks the
     * event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        window.clearFlags(FLAG_KEEP_SCREEN_ON);
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ayah_)
        // Only the exact string "true" keeps the screen on; an unset key or any other value clears
        // the flag.
        if (SharedHelper.getKey(this,"screen_on").equals("true"))
        {
            window.addFlags(FLAG_KEEP_SCREEN_ON);
        }
        else
        {
            window.clearFlags(FLAG_KEEP_SCREEN_ON);
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (intent!=null)
        {
            // All three extras are required, because !! throws if any one of them is missing.
            this.sura_id = intent.getStringExtra("sura_id")!!
            this.sura_name = intent.getStringExtra("sura_name")!!
            this.sura_name_arabic = intent.getStringExtra("sura_name_arabic")!!
            supportActionBar!!.title= "$sura_name - $sura_name_arabic"
        }
        ayah_recycler_view = findViewById(R.id.ayah_recycler_view)
        ayah_recycler_view.layoutManager = LinearLayoutManager(this)
        db = AppDatabase.getDatabase(this)
        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        this.db
                .getAyahDao()
                .getAllAyah(Integer.parseInt(this.sura_id)).observe(this, Observer { list: List<ayah> ->
                    Log.d("Hamza_AYaah",list.toString())
                    var font_size: String = SharedHelper.getKey(this,"font_size")
                    var font_size_translation: String = SharedHelper.getKey(this,"font_size_translation")
                    // Each saved size applies on its own; an unset one falls back to its default,
                    // 18 for Arabic and 16 for the translation.
                    if (font_size.equals("")) font_size = "18"
                    if (font_size_translation.equals("")) font_size_translation = "16"
                    // The sizes reach the adapter as strings, for example "18" and "16" when
                    // nothing is saved.
                    this.adapter_ayah = AyahRecyclerAdapter(font_size,font_size_translation)
                    this.ayah_recycler_view.adapter = this.adapter_ayah
                    // The adapter is attached to the RecyclerView before it receives the list.
                    this.adapter_ayah.updateList(list)
                })

    }


    lateinit var ayah_recycler_view:RecyclerView
}
