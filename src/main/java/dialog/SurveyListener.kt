package dialog

/** What the survey dialog reports to its host; a null answer means closed without a choice. */
interface SurveyListener {
    fun onCreated()

    fun onSurveyChanged(answer: SurveyData?)

    fun onDestroyView()

    fun onClosed()
}
