/*
 * Lists surahs and lets them be searched by English name. surahList holds the full set, while
 * surahFilterList is what is counted and displayed, and both start as the same list. getFilter
 * returns a Filter: performFiltering builds a new list from surahList, then publishResults swaps
 * it in and redraws. Tapping a row starts Ayah_Activity with the surah's id, English name and
 * Arabic name as string extras.
 */
package com.welrevan.quranwithtranslation.Adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.welrevan.quranwithtranslation.Ayah_Activity
import com.welrevan.quranwithtranslation.DataBase.sura
import com.welrevan.quranwithtranslation.R
import kotlinx.android.synthetic.main.item_quran_surah_adapter_view.view.*
import java.util.ArrayList
import java.util.Locale

class SurahRecyclerAdapter(var surahList: List<sura>) : RecyclerView.Adapter<SurahRecyclerAdapter.ViewHolder>(), Filterable {

    /**
     * The displayed list; getItemCount and onBindViewHolder read from it, never from surahList.
     */
    var surahFilterList = ArrayList<sura>()
    init {
        // The filtered list starts as the same object as surahList, so surahList must really
        // be an ArrayList.
        surahFilterList = surahList as ArrayList<sura>
    }


    inner class ViewHolder(view : View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurahRecyclerAdapter.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_quran_surah_adapter_view, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return surahFilterList.size
    }

    override fun onBindViewHolder(holder: SurahRecyclerAdapter.ViewHolder, position: Int) {
        val v = holder.itemView
        val data = surahFilterList[position]

        v.tv_item_surah_verse.text = data.id.toString()
        v.tv_item_surah_surah.text = data.englishName
        v.tv_item_surah_arab.text = data.name
        // For a surah with revelationType R and 7 ayahs, this reads "R - 7 Ayah".
        v.tv_item_surah_total_ayah.text = data.revelationType+" - "+ data.numberOfAyahs.toString()+" Ayah"

        // Extras are taken from surahFilterList at the bound position, so in a filtered view they
        // describe the row that was tapped. The id is sent as a String.
        v.setOnClickListener {
            val intent = Intent(v.context, Ayah_Activity::class.java)
            intent.putExtra("sura_id",surahFilterList[position].id.toString())
            intent.putExtra("sura_name",surahFilterList[position].englishName)
            intent.putExtra("sura_name_arabic",surahFilterList[position].name)
            v.context.startActivity(intent)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint.toString()
                // Runs off the main thread: the shown list changes only in publishResults.
                val filteredList: ArrayList<sura>
                // An empty query puts back the full surahList object itself rather than a copy.
                if (charSearch.isEmpty()){
                    filteredList = surahList as ArrayList<sura>
                }else{
                    val resultList = ArrayList<sura>()
                    for (row in surahList){
                        // A case-insensitive substring match using Locale.ROOT. For example, "baq"
                        // matches "Al-Baqara" because both sides are lowercased first.
                        if (row.englishName.lowercase(Locale.ROOT).contains(charSearch.lowercase(Locale.ROOT))){
                            resultList.add(row)
                        }
                    }
                    filteredList = resultList
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the displayed list with the filter's result, then redraws all rows.
                surahFilterList = results?.values as ArrayList<sura>
                notifyDataSetChanged()
            }

        }
    }
}
