/*
 * Runs a screen for spending points. On creation it starts a countdown and loads the user. On
 * request it fetches spendable point items, checks the notification consent setting and submits a
 * spend for a point type with a plate or code. Each repository call runs in viewModelScope between
 * showLoading and dismissLoading. Each outcome is pushed into LiveData that the view observes. A
 * successful spend restarts the three-minute countdown, which publishes progress and remaining
 * time to timerState until it reaches Expired.
 */
package com.talvario.ipragaz.ui.points.privitra

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.SettingsRepositoryImpl
import com.talvario.ipragaz.features.user.domain.model.PointType
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import util.BooleanUtils
import androidx.lifecycle.viewModelScope
import dialog.DialogContent
import app.ui.formatDuration
import app.ui.toErrorResult
import kotlinx.coroutines.launch
import analytics.AnalyticsHelper as UserTabManager
import app.model.PointDetailsModel as PointTypeItem
import app.model.PriviTra as SpendResult
import app.model.User as UserInfo
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import app.navigation.OtpTimerState

class PriviTraVM(
    private val repository: UserRepository,
    val userTabManager: UserTabManager,
    private val settingsRepository: SettingsRepositoryImpl,
) : BaseViewModel() {

    private val spendPointsMutable = MutableLiveData<List<PointTypeItem>>()
    val spendPoints: MutableLiveData<List<PointTypeItem>>
        get() = spendPointsMutable

    /**
     * Replaced by every startCounter call, which checks isInitialized before cancelling the
     * previous instance.
     */
    lateinit var timer: CountDownTimer
    private val userMutable = MutableLiveData<UserInfo?>()
    val user: MutableLiveData<UserInfo?>
        get() = userMutable

    /**
     * Starts in a full-time running state, so observers see the "03:00" label before the first
     * tick arrives.
     */
    private val timerStateMutable = MutableLiveData<OtpTimerState>(OtpTimerState.Running(0.0, "03:00"))
    private val errorVisibleMutable = MutableLiveData<Boolean>()
    val errorVisible: MutableLiveData<Boolean>
        get() = errorVisibleMutable

    val timerState: MutableLiveData<OtpTimerState>
        get() = timerStateMutable

    val messageEvent = SingleLiveData<Boolean>()

    private val spendResultMutable = MutableLiveData<SpendResult>()
    val spendResult: MutableLiveData<SpendResult>
        get() = spendResultMutable

    private val spendSuccessMutable = MutableLiveData<Boolean>()
    val spendSuccess: MutableLiveData<Boolean>
        get() = spendSuccessMutable

    private val permissionAllowedMutable = MutableLiveData<Boolean>()
    val permissionAllowed: MutableLiveData<Boolean>
        get() = permissionAllowedMutable

    init {

        startCounter()

        getUser()
    }

    private fun startCounter() {
        viewModelScope.launch {
            // Cancelling the old countdown stops two timers from writing to timerState at once.
            if (::timer.isInitialized) timer.cancel()
            // Three-minute countdown, ticking once a second.
            timer = object : CountDownTimer(180000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Gives the percentage of time remaining, using Long integer division. For
                    // example, 90000 ms left gives 90000*100/180000 = 50, and formatDuration is
                    // passed 90 seconds.
                    val progress = (millisUntilFinished * 100 / 180000)
                    timerStateMutable.setValue(
                        OtpTimerState.Running(
                            progress.toDouble(),
                            formatDuration((millisUntilFinished / 1000).toInt())
                        )
                    )
                }

                override fun onFinish() {
                    // Expired is the final state until priviTra succeeds again and restarts the
                    // countdown.
                    timerStateMutable.setValue(OtpTimerState.Expired)
                }
            }

            timer.start()
        }
    }

    private fun getUser() {
        viewModelScope.launch {
            repository.getUser().onSuccess { userInfo ->
                userMutable.setValue(userInfo)
            }.onError { throwable ->
                errorResult(throwable.toErrorResult())
            }
        }
    }

    /**
     * Sends the code again by repeating the same spend request through priviTra.
     */
    fun againSendCode(pointType: PointType, plate: String) {
        viewModelScope.launch {
            priviTra(pointType, plate)
        }
    }

    fun getSpendPoints() {
        viewModelScope.launch {
            showLoading()
            repository.getSpendPoints().onSuccess { response ->
                dismissLoading()
                // A null item list is published as an empty list, so observers always receive a
                // non-null list.
                spendPointsMutable.setValue(response.items ?: listOf())
            }.onError { throwable ->
                dismissLoading()
                // Tapping the error dialog's button sets errorVisible to true.
                errorResult(DialogContent.ErrorMessage(false, throwable = throwable, onClick = {
                    errorVisibleMutable.setValue(
                        true
                    )
                }))
            }
        }
    }

    fun isPermission() {
        viewModelScope.launch {
            showLoading()
            settingsRepository.isPermission("Bildirim")
                .onSuccess { permissionModel ->
                    dismissLoading()
                    // The consent flag for the "Bildirim" key goes through BooleanUtils.orFalse
                    // before it is published.
                    permissionAllowedMutable.setValue(BooleanUtils.orFalse(permissionModel.isConsentGiven))
                }
                .onError { throwable ->
                    dismissLoading()
                    errorResult(throwable.toErrorResult())
                }
        }
    }

    fun priviTra(spendTypeOrType: PointType, plateOrCode: String) {
        viewModelScope.launch {
            showLoading()
            repository.priviTra(spendTypeOrType, plateOrCode)
                .onSuccess { priviTraResult ->
                    dismissLoading()
                    spendResultMutable.setValue(priviTraResult)
                    // Restarting here means every successful spend gives a fresh three minutes.
                    startCounter()
                    // Resets the shown state to full time until the new countdown's first tick
                    // replaces it.
                    timerStateMutable.setValue(OtpTimerState.Running(0.0, "03:00"))
                }
                .onError { throwable ->
                    dismissLoading()
                    // On failure, shows the exception message in an info dialog, using an empty
                    // string when the message is null. Tapping the button sets spendSuccess to
                    // true.
                    errorResult(
                        DialogContent.Info(
                            false,
                            message = throwable.message.orEmpty(),
                            title = "Uyarı",
                            buttonText = "Tamam",
                            onClick = { spendSuccessMutable.setValue(true) })
                    )
                }
        }
    }
}
