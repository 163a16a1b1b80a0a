package com.dalsatec.patient.constant

/**
 * Addresses of the H5 pages. Those that end with a query key get the id (and "&type=...")
 * appended by the caller.
 */
object H5Constants {
    private val h = ApiConstants.H5_URL
    val h5Agreement = h + "agreement"
    val h5User = h + "user"
    val h5Analysis = h + "analysis"
    val h5ArticleDetail = h + "articleDetail?id="
    val h5ForumDetail = h + "forumDetail?id="
    val h5CanEatItUlr = h + "canEatIt"
    val h5ClinicalGuidelines = h + "clinicalGuidelines"
    val h5DrugDetailUrl = h + "drugDetail?id="
    val h5UseDrugDetailUrl = h + "useDrugDetail?categoryId="
    val h5HealthAssessment = h + "healthAssessment"
    val h5HealthyMedicinalDietUlr = h + "healthyMedicinalDiet"
    val h5Knowledge = h + "knowledge"
    val h5MyAssessment = h + "myAssessment"
    val h5NetEaseRobot = h + "robot"
    val h5NetEaseRobotService = h + "robotService"
    val h5ZTQARootUrl = h + "qa?"
    val h5QAAnswerUrl = h + "qaAnswer?token="
}
