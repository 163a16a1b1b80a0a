package com.dalsatec.patient.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [CirclePagerViewModel] for the circle tab given by [tabId], so each page of the
 * pager gets its own model and list.
 */
class CirclePagerViewModelFactory(private val tabId: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CirclePagerViewModel::class.java)) {
            return CirclePagerViewModel(tabId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
