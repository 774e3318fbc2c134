/*
 * Shows a list of ayah rows, each with a verse number, Arabic text, an optional transliteration
 * line and an optional translation. The whole list is replaced through updateList, which redraws
 * every row. On each bind, values stored through SharedHelper decide which lines are visible and
 * which translation field is used. The row background alternates by position, and the font sizes
 * passed to the constructor are applied when they are not null. Long-pressing the Arabic text or
 * the translation opens a system share chooser with that text.
 */
package com.welrevan.quranwithtranslation.Adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welrevan.quranwithtranslation.DataBase.ayah
import com.welrevan.quranwithtranslation.Helper.SharedHelper
import com.welrevan.quranwithtranslation.R
import kotlinx.android.synthetic.main.item_quran_ayah_adapter_view.view.*

class AyahRecyclerAdapter(val fontSize: String?,val fontSize_translation: String?) : RecyclerView.Adapter<AyahRecyclerAdapter.ViewHolder>() {

    // Starts empty, so getItemCount returns 0 until updateList supplies rows.
    var list = listOf<ayah>()

    inner class ViewHolder(view : View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AyahRecyclerAdapter.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_quran_ayah_adapter_view, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AyahRecyclerAdapter.ViewHolder, position: Int) {
        val v = holder.itemView
        val data = list[position]   

        v.tv_item_ayah_verse.text = data.verseID.toString()
        v.tv_item_ayah_arab.text = data.ayahText
        // The listener is set again on every bind and replaces the one left on a recycled view. It
        // reads the TextView's current text, so it shares exactly what is on screen.
        v.tv_item_ayah_arab.setOnLongClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, v.tv_item_ayah_arab.text.toString())
            v.context.startActivity(Intent.createChooser(shareIntent, "Share..."))
            return@setOnLongClickListener true
        }

        v.tv_item_ayah_translate.setOnLongClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, v.tv_item_ayah_translate.text.toString())
            v.context.startActivity(Intent.createChooser(shareIntent, "Share..."))
            return@setOnLongClickListener true
        }

        // Both branches set visibility because a recycled view keeps the state of whichever row it
        // last showed. The stored value must be exactly the string "true".
        if (SharedHelper.getKey(v.context,"wordbyword")== "true"){
            v.tv_item_ayah_latin.text = data.readText
            v.tv_item_ayah_latin.visibility = View.VISIBLE
        }else{
            v.tv_item_ayah_latin.visibility = View.GONE
        }
        if (SharedHelper.getKey(v.context,"show_translation")== "true"){
            v.tv_item_ayah_translate.visibility = View.VISIBLE
            // Keys are compared case-sensitively as written. For example, a stored "Hindi" matches
            // no branch and falls to else, which shows the English text, as does a missing key.
            when(SharedHelper.getKey(v.context,"Language")){
                "hindi" -> {
                    v.tv_item_ayah_translate.text = data.hindiText
                }
                "English" -> {
                    v.tv_item_ayah_translate.text = data.englishText
                }
                "Indonesian" -> {
                    v.tv_item_ayah_translate.text = data.indoText
                }
                "Urdu" -> {
                    v.tv_item_ayah_translate.text = data.urduText
                }else ->{
                    v.tv_item_ayah_translate.text = data.englishText
                }
            }
        }else{
            v.tv_item_ayah_translate.visibility = View.GONE
        }

        // ********** set odd even bg

        if (position % 2 == 0) {
            v.setBackgroundColor(ContextCompat.getColor(v.context,R.color.mushaf2))
        } else {
            v.setBackgroundColor(ContextCompat.getColor(v.context,R.color.mushaf3));
        }

        // The string is parsed with toFloat, so it must hold a number. TextView.textSize set this
        // way is taken in sp units.
        if (fontSize != null){
            v.tv_item_ayah_arab.textSize = fontSize.toFloat()
        }
        if (fontSize_translation != null){
            v.tv_item_ayah_translate.textSize = fontSize_translation.toFloat()
        }

    }


    // Stores the given list reference rather than a copy. notifyDataSetChanged rebinds every row,
    // so preference changes also show up then.
    fun updateList(list : List<ayah>){
        this.list = list
        notifyDataSetChanged()
    }
}
