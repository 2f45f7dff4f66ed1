package app.navigation

sealed class OtpTimerState {
    data object Expired : OtpTimerState()
    /**
     * time is shown as given; progress defaults to 0.0 and may be null.
     */
    data class Running(val time: String, val progress: Double? = 0.0) : OtpTimerState() {
        /**
         * The spend-point timer hands the progress first.
         */
        constructor(progress: Double, time: String) : this(time, progress)
    }
}
