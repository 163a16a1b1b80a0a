package com.dalsatec.patient.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [HomePagerViewModel] for the home tab given by [tabId], so each page of the
 * pager gets its own model and list.
 */
class HomePagerViewModelFactory(private val tabId: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomePagerViewModel::class.java)) {
            return HomePagerViewModel(tabId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
