/*
 * Lists the surah names from the database in a RecyclerView that the SearchView above it filters.
 * onCreate registers this activity as the query listener, then observes the name list. Each
 * emission replaces the adapter and re-applies the current search text. Typing calls
 * onQueryTextChange, which filters whichever adapter is current. The options menu's settings item
 * opens SettingsActivity.
 */
package com.welrevan.quranwithtranslation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrevan.quranwithtranslation.Adapters.SurahRecyclerAdapter
import com.welrevan.quranwithtranslation.DataBase.AppDatabase
import com.welrevan.quranwithtranslation.DataBase.sura

open class MainActivity : AppCompatActivity(), SearchView.OnQueryTextListener  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        search = findViewById(R.id.search_viw)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.title = "Surah List"
        this.search.queryHint = "Search Surah"
        // Keeps the search box from taking focus by default.
        this.search.isFocusable = false
        // The listener is active before any adapter exists, which is why onQueryTextChange checks
        // that adapter_surah is initialized.
        this.search.setOnQueryTextListener(this@MainActivity)
        sura_recycler_view = findViewById(R.id.sura_recycler_view)
        sura_recycler_view.layoutManager = LinearLayoutManager(this)
        db = AppDatabase.getDatabase(this)
        db
                .getAyahDao()
                .getAllSura_Name().observe(this, Observer { list: List<sura> ->
                    Log.d("Hamza",list.toString())
                    // The cast only succeeds if the DAO's list is actually an ArrayList; any other
                    // List type makes it throw.
                    this.list_sura_name   =  list as ArrayList<sura>
                    // Every emission replaces the adapter, then applies the text already in the
                    // search box to the new list.
                    adapter_surah = SurahRecyclerAdapter(list)
                    sura_recycler_view.adapter = adapter_surah
                    adapter_surah.getFilter().filter(search.query)
                })


    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Opens the settings screen and reports the item as handled.
            R.id.action_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returning false leaves a submit to the SearchView's own default handling; filtering already
     * happens as the text changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * adapter_surah is assigned only after the first query result; text typed before then is
     * applied when the list arrives.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        // Stops any running fling before the list contents change under it.
        this.sura_recycler_view.stopScroll()
        if (this::adapter_surah.isInitialized) this.adapter_surah.getFilter().filter(newText)
        // Returning false leaves the SearchView's default behavior for the change in place.
        return false
    }

    lateinit var list_sura_name: ArrayList<sura>
    lateinit var search: SearchView
    lateinit var sura_recycler_view:RecyclerView
    lateinit var db: AppDatabase
    lateinit var adapter_surah: SurahRecyclerAdapter
}
