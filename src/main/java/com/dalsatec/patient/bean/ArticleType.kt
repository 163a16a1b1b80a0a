/*
 * Two fixed constants; name() returns exactly Article or Forum_Article.
 */
package com.dalsatec.patient.bean

enum class ArticleType {
    Article,
    Forum_Article
}
