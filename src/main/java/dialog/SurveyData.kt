/*
 * Mutable holder for one survey answer: a reason code and optional feedback text.
 */
package dialog

data class SurveyData(
    var reason: Int = 0,
    var txtFeedback: String? = "",
)
