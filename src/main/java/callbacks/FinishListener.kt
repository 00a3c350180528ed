package callbacks

/** Called when the splash's work is done and the app may go on to the main screen. */
interface FinishListener {
    fun onFinish()
}
