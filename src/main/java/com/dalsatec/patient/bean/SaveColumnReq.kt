/*
 * Plain class holding an Int array, so equality is by reference.
 */
package com.dalsatec.patient.bean

class SaveColumnReq (
    val ids:Array<Int>
)
