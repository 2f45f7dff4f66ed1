package com.talvario.ipragaz.ui.points.privitra

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.SettingsRepositoryImpl
import com.talvario.ipragaz.features.user.domain.model.PointType
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.g0_2
import dialog.DialogContent
import helpers.formatDuration
import app.ui.toErrorResult
import kotlinx.coroutines.launch
import manager.UserTabManager
import model.PointTypeItem
import model.SpendResult
import model.UserInfo
import repository.UserRepository
import state.OtpTimerState
import utils.orFalse

class PriviTraVM(
    private val repository: UserRepository,
    private val userTabManager: UserTabManager,
    private val settingsRepository: SettingsRepositoryImpl,
) : BaseViewModel() {

    private val spendPointsMutable = MutableLiveData<List<PointTypeItem>>()
    val spendPoints: MutableLiveData<List<PointTypeItem>>
        get() = spendPointsMutable

    /**
     * Assigned only inside startCounter, so it is checked with isInitialized before any cancel.
     */
    lateinit var timer: CountDownTimer
    private val userMutable = MutableLiveData<UserInfo?>()
    val user: MutableLiveData<UserInfo?>
        get() = userMutable

    /**
     * The starting state matches the three-minute countdown, showing "03:00" before the first tick
     * arrives.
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

    /**
     * The countdown starts as soon as the view model is built, before any spend request is made.
     */
    init {
        attach(this)
        prepare(this)

        startCounter()

        getUser()
    }

    private fun startCounter() {
        g0_2.A(this@PriviTraVM).launch {
            // Cancel any running countdown first, so a restart never leaves two timers posting
            // ticks into the same state.
            if (::timer.isInitialized) timer.cancel()
            // Three-minute countdown, ticking once a second.
            timer = object : CountDownTimer(180000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Percent of time remaining, with integer division: 90000 ms left gives 90000
                    // * 100 / 180000 = 50, and 1500 ms gives 0.
                    val progress = (millisUntilFinished * 100 / 180000)
                    timerStateMutable.i(
                        OtpTimerState.Running(
                            progress.toDouble(),
                            formatDuration((millisUntilFinished / 1000).toInt())
                        )
                    )
                }

                override fun onFinish() {
                    timerStateMutable.i(OtpTimerState.Finished)
                }
            }

            timer.start()
        }
    }

    private fun getUser() {
        g0_2.A(this@PriviTraVM).launch {
            b2_2.c(repository.getUser()) { userInfo ->
                userMutable.i(userInfo)
            }
        }
    }

    /**
     * Resending the code repeats the whole spend request, and on success that also restarts the
     * countdown.
     */
    fun againSendCode(pointType: PointType, plate: String) {
        g0_2.A(this@PriviTraVM).launch {
            priviTra(pointType, plate)
        }
    }

    private fun getSpendPoints() {
        g0_2.A(this@PriviTraVM).launch {
            showLoading()
            repository.getSpendPoints().onSuccess { response ->
                dismissLoading()
                // A null item list is published as an empty list, so observers always receive a
                // list.
                spendPointsMutable.i(response.items ?: listOf())
            }.onError { throwable ->
                dismissLoading()
                // When the error dialog's callback runs, errorVisible is set to true.
                errorResult(DialogContent.ErrorMessage(false, errorMessageV1 = throwable, callBack = {
                    errorVisibleMutable.i(
                        true
                    )
                }))
            }
        }
    }

    fun isPermission() {
        g0_2.A(this@PriviTraVM).launch {
            showLoading()
            settingsRepository.isPermission("Bildirim")
                .onSuccess { permissionModel ->
                    dismissLoading()
                    // A missing consent value counts as not allowed.
                    permissionAllowedMutable.i(permissionModel.isConsentGiven.orFalse())
                }
                .onError { throwable ->
                    dismissLoading()
                    errorResult(throwable.toErrorResult())
                }
        }
    }

    fun priviTra(pointType: PointType, plate: String) {
        g0_2.A(this@PriviTraVM).launch {
            showLoading()
            repository.priviTra(pointType, plate)
                .onSuccess { priviTraResult ->
                    dismissLoading()
                    spendResultMutable.i(priviTraResult)
                    startCounter()
                    // Resets the display to a full "03:00" straight away, so a previous Finished
                    // state does not stay visible until the new timer's first tick.
                    timerStateMutable.i(OtpTimerState.Running(0.0, "03:00"))
                }
                .onError { throwable ->
                    dismissLoading()
                    errorResult(
                        DialogContent.WarningMessage(
                            false,
                            errorMessageV1 = throwable.message.orEmpty(),
                            title = "Uyarı",
                            buttonTitle = "Tamam",
                            callBack = { spendSuccessMutable.i(true) })
                    )
                }
        }
    }
}
