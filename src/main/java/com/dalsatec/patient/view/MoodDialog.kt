/*
 * Shows a bottom popup of five mood icons, highlights the one matching a previous mood string, and
 * reports the tapped position through callback before closing. onCreate binds the views and
 * converts oldMood to selectedIndex with moodIndex. When that conversion finds a match, onCreate
 * repaints the icons without reporting anything. Each icon's click stores its fixed position, 1 to
 * 5, in selectedIndex and calls showMood, which repaints all five icons, then invokes callback and
 * dismisses.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.widget.ImageView
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.enumeration.Mood
import com.lxj.xpopup.core.BottomPopupView

class MoodDialog(mContext: Context, private val oldMood: String, private val callback: (Int) -> Unit) : BottomPopupView(mContext) {

    private lateinit var imgMood1: ImageView
    private lateinit var imgMood2: ImageView
    private lateinit var imgMood3: ImageView
    private lateinit var imgMood4: ImageView
    private lateinit var imgMood5: ImageView
    private lateinit var imgClose: ImageView
    /**
     * -1 means no mood is chosen; any other value is the position whose icon is drawn in colour.
     */
    private var selectedIndex:Int = -1


    override fun onCreate() {
        super.onCreate()

        selectedIndex = moodIndex(oldMood)

        imgMood1 = findViewById<ImageView>(R.id.img_mood1)
        imgMood2 = findViewById<ImageView>(R.id.img_mood2)
        imgMood3 = findViewById<ImageView>(R.id.img_mood3)
        imgMood4 = findViewById<ImageView>(R.id.img_mood4)
        imgMood5 = findViewById<ImageView>(R.id.img_mood5)
        imgClose = findViewById<ImageView>(R.id.img_close)
        // Repaints only when oldMood matched a Mood entry; passing false restores the highlight
        // without firing callback or closing the popup.
        if (selectedIndex > -1) {
            showMood(false)
        }

        // Closing here skips callback, so the caller receives nothing when the user backs out.
        imgClose.setOnClickListener {
            dismiss()
        }

        imgMood1.setOnClickListener {
            selectedIndex = 1
            showMood()
        }
        imgMood2.setOnClickListener {
            selectedIndex = 2
            showMood()
        }
        imgMood3.setOnClickListener {
            selectedIndex = 3
            showMood()
        }
        imgMood4.setOnClickListener {
            selectedIndex = 4
            showMood()
        }
        imgMood5.setOnClickListener {
            selectedIndex = 5
            showMood()
        }
    }

    /**
     * Icon i gets its coloured drawable only when selectedIndex equals i and the grey one
     * otherwise, so at most one icon is coloured. With bool false it only repaints; with true it
     * also reports selectedIndex and closes.
     */
    private fun showMood(bool: Boolean = true) {
        imgMood1.setImageResource(
            if (selectedIndex == 1) R.mipmap.ic_emoji_24_property_1
            else R.mipmap.ic_emoji_24_property_1_grey)
        imgMood2.setImageResource(
            if (selectedIndex == 2) R.mipmap.ic_emoji_24_property_2
            else R.mipmap.ic_emoji_24_property_2_grey )
        imgMood3.setImageResource(
            if (selectedIndex == 3) R.mipmap.ic_emoji_24_property_3
            else R.mipmap.ic_emoji_24_property_3_grey )
        imgMood4.setImageResource(
            if (selectedIndex == 4) R.mipmap.ic_emoji_24_property_4
            else R.mipmap.ic_emoji_24_property_4_grey )
        imgMood5.setImageResource(
            if (selectedIndex == 5) R.mipmap.ic_emoji_24_property_5
            else R.mipmap.ic_emoji_24_property_5_grey )

        if (bool) {
            callback(selectedIndex)
            dismiss()
        }

    }

    /**
     * Matches the stored string against each Mood entry's mood by equality and returns that
     * entry's index; an unmatched string gives -1, which leaves the icons untouched in onCreate.
     */
    private fun moodIndex(mood: String): Int {
        return  when (mood) {
            Mood.MOOD1.mood -> { Mood.MOOD1.index }
            Mood.MOOD2.mood -> { Mood.MOOD2.index }
            Mood.MOOD3.mood -> { Mood.MOOD3.index }
            Mood.MOOD4.mood -> { Mood.MOOD4.index }
            Mood.MOOD5.mood -> { Mood.MOOD5.index }
            else -> {-1}
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mood

    }
}
