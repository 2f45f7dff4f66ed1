/*
 * Feeds a map screen two LiveData streams: the selected location and the stations to show.
 * Creating the view model starts collecting the selected location from the in-memory data source.
 * getStations streams the full station list from that source, while getStation swaps in a
 * one-element list from the repository or reports the failure through showError. Both station
 * paths write the same LiveData, so the latest write decides what observers see.
 */
package com.talvario.ipragaz.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.toErrorResult
import base.BaseViewModel
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import geo.LocationRepository as LocalDataSourceHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.home.model.LocationModel as SelectedLocation

class MapViewModel(
    private val localDataSource: LocalDataSourceHolder,
    private val repository: ApplicationRepositoryImpl,
    val uxCamManager: UXCamManager
) : BaseViewModel() {

    private val mutableStations: MutableLiveData<List<Station>> = MutableLiveData()
    val stations: LiveData<List<Station>> = mutableStations

    private val mutableSelectedLocation: MutableLiveData<SelectedLocation?> = MutableLiveData()
    val selectedLocation: LiveData<SelectedLocation?> = mutableSelectedLocation

    init {
        viewModelScope.launch {
            (localDataSource.dataSource as ApplicationMemoryLocalDataSource).selectedLocationFlow().collectLatest {
                mutableSelectedLocation.value = it
            }
        }
    }

    fun getStation(stationId: String) {
        viewModelScope.launch {
            repository.getStation(stationId)
                .onSuccess {
                    // postValue delivers asynchronously, and a still-running getStations collector
                    // can overwrite this single-station list on its next emission.
                    mutableStations.postValue(listOf(it))
                }
                .onFailure {
                    showError(it.toErrorResult())
                }
        }
    }

    /**
     * Each call launches another collector that runs until viewModelScope is cancelled.
     */
    fun getStations() {
        viewModelScope.launch {
            (localDataSource.dataSource as ApplicationMemoryLocalDataSource).stationsFlow().collectLatest {
                mutableStations.value = it
            }
        }
    }
}
