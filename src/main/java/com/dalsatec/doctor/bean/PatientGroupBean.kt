/*
 * Immutable record grouping a list of PatientBean entries under one name.
 */
package com.dalsatec.doctor.bean

data class PatientGroupBean(val name: String, val list: List<PatientBean>)
