/*
 * Loads the user's plates into LiveData when created and exposes delete and save actions whose
 * results are published as LiveData flags. Each repository call runs in viewModelScope between
 * showLoading and dismissLoading, and failures go to handleError as an error result. A successful
 * delete reloads the whole list, and a save publishes either a success flag or the validation
 * items it receives. The public getters return the same mutable objects that the ViewModel writes
 * to.
 */
package com.talvario.ipragaz.ui.plates

import androidx.lifecycle.MutableLiveData as A_2
import app.ui.forwardValidationErrors
import app.ui.toErrorResult
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.managers.obsalio.events.PlakaGirmeEvent
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import androidx.lifecycle.viewModelScope
import com.obsalio.Obsalio
import kotlinx.coroutines.launch
import app.model.Plate as PlateItem
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import ui.listeners.PinItem

class MyPlatesVM(private val repository: CartManager, val uxCamManager: UXCamManager) :
    BaseViewModel() {
    /**
     * saveSuccess and deleteSuccess are only ever set to true, so observers react to each new
     * emission rather than to a value change.
     */
    private val mutableSaveSuccess = A_2<Boolean>()
    val saveSuccess: A_2<Boolean> get() = mutableSaveSuccess

    private val mutableDeleteSuccess = A_2<Boolean>()
    val deleteSuccess: A_2<Boolean> get() = mutableDeleteSuccess

    /**
     * Filled only by forwardValidationErrors in savePlates, so it holds the items passed on from a
     * save, not the loaded plate list.
     */
    private val mutableSavedPlates = A_2<List<PinItem>>()
    val savedPlates: A_2<List<PinItem>> get() = mutableSavedPlates

    private val mutablePlates = A_2<List<PlateItem>>()
    val plates: A_2<List<PlateItem>> get() = mutablePlates

    /**
     * The list loads once, when the ViewModel is created, and loads again only after a successful
     * delete.
     */
    init {
        viewModelScope.launch {
            showLoading()
            repository.getPlates().onSuccess {
                dismissLoading()
                mutablePlates.setValue(it)
            }.onError {
                dismissLoading()
                handleError(it.toErrorResult())
            }
        }
    }

    fun deletePlate(id: String) {
        viewModelScope.launch {
            showLoading()
            repository.deletePlate(id).onSuccess {
                dismissLoading()
                // Reload the plate list after a successful delete
                viewModelScope.launch {
                    showLoading()
                    repository.getPlates().onSuccess {
                        dismissLoading()
                        mutablePlates.setValue(it)
                    }.onError {
                        dismissLoading()
                        handleError(it.toErrorResult())
                    }
                }
                mutableDeleteSuccess.setValue(true)
            }.onError {
                dismissLoading()
                handleError(it.toErrorResult())
            }
        }
    }

    fun savePlates(addPlateRequest: AddPlateRequest) {
        viewModelScope.launch {
            // Every result branch calls dismissLoading, so the indicator is cleared whichever path
            // the call takes.
            showLoading()
            repository
                .savePlate(addPlateRequest)
                .onSuccess {
                    dismissLoading()
                    mutableSaveSuccess.setValue(true)
                    val messageEvent = PlakaGirmeEvent()
                    messageEvent.platform = ""
                    Obsalio.sendEvent(messageEvent)
                }.onError {
                    dismissLoading()
                    handleError(it.toErrorResult())
                }.forwardValidationErrors {
                    dismissLoading()
                    mutableSavedPlates.setValue(it)
                }
        }
    }
}
