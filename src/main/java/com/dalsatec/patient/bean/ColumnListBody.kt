/*
 * Holds two BaseColumn lists; only myColumn is a var, so it can be reassigned.
 */
package com.dalsatec.patient.bean

data class ColumnListBody(
        val allColumn: List<BaseColumn>,
        var myColumn: List<BaseColumn>)
