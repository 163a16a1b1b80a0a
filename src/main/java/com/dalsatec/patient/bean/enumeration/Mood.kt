package com.dalsatec.patient.bean.enumeration

/**
 * The five moods of the daily record, from 1 to 5 in the order the mood dialog shows them. mood is
 * the value stored in a daily record, index the number the dialog reports.
 */
enum class Mood(val mood: String, val index: Int) {
    MOOD1("1", 1),
    MOOD2("2", 2),
    MOOD3("3", 3),
    MOOD4("4", 4),
    MOOD5("5", 5);

    companion object {
        /** The mood with the given index (1 to 5), or null. */
        fun ofIndex(index: Int): Mood? = values().firstOrNull { it.index == index }
    }
}
