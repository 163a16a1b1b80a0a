/*
 * Pairs a date string with its list of image items.
 */
package com.dalsatec.patient.bean

data class ImageGroup(val date: String, val images: List<ImageGroupItem>)
