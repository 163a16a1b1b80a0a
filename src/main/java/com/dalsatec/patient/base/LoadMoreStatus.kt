/*
 * States in which a paged list's load-more attempt can end.
 */
package com.dalsatec.patient.base

enum class LoadMoreStatus{
    FINISHED,
    ERROR,
    NO_MORE
}
