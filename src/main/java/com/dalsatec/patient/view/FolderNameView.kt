/*
 * A RelativeLayout that inflates the folder-name layout into itself and exposes the edit text's
 * contents as name. The LimitInputTextWatcher attached in init ties the input field to the count
 * text.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.CustomFolderNameBinding

class FolderNameView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding =
        CustomFolderNameBinding.bind(
            View.inflate(
                context,
                R.layout.custom_folder_name,
                this
            )
        )

    init {
        binding.etName.addTextChangedListener(LimitInputTextWatcher(binding.etName, binding.tvCount))
    }

    var name: String
        get() = binding.etName.text.toString()
        set(value) {
            try {
                binding.etName.setText(value)
                // Moves the cursor to the end of the new text. Any exception from setText or
                // setSelection is printed and swallowed.
                binding.etName.setSelection(value.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
