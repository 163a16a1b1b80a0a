/*
 * Holds a question's name, its numeric id and a qaUrl string.
 */
package com.dalsatec.doctor.bean

data class QuestionInfo(val name: String,
                        val qaUrl: String,
                        val id: Int)
