/*
 * One home-screen entry with an integer icon, a name and a router string; `id` may be null and
 * defaults to 0.
 */
package com.dalsatec.patient.bean

data class PatientHomeFunction(val icon: Int, val name: String, val router: String,val id :Int? = 0)
