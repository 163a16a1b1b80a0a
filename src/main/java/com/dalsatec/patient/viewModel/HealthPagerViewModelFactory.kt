package com.dalsatec.patient.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [HealthPagerViewModel] for the health column given by [tabName], so each page of the
 * pager gets its own model and list.
 */
class HealthPagerViewModelFactory(private val tabName: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HealthPagerViewModel::class.java)) {
            return HealthPagerViewModel(tabName) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
