/*
 * Receives the tags, with their selection flags, that a dialog hands back.
 */
package com.dalsatec.doctor.widget

import com.dalsatec.doctor.bean.TagBean

interface TagSelectedCallback {
    fun callback(tagBean: List<TagBean>)
}
