package com.dalsatec.patient.bean

/**
 * One entry of the "My" page work bench: its title, icon URL (empty for none) and the app route
 * opened on tap. Every field has a default, so Gson builds it through the no-arg constructor and a
 * field missing from the JSON keeps its default.
 */
data class WorkBenchItem(
    val name: String = "",
    val icon: String = "",
    val router: String? = null
)
