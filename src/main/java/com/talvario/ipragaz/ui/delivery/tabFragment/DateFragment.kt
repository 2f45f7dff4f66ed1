package com.talvario.ipragaz.ui.delivery.tabFragment

import adapters.DateAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.RecyclerLayoutBinding
import ui.fragment.RecyclerLayouts.setVerticalLayout
import model.DeliveryDate
import com.talvario.ipragaz.base.ui.BaseFragment

/**
 * The date list is passed through the constructor, so it is not restored if the system recreates
 * this fragment; the recreated one starts with no dates.
 */
class DateFragment(val dateList: List<DeliveryDate> = emptyList()) : BaseFragment<RecyclerLayoutBinding, DateVM>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = RecyclerLayoutBinding.inflate(inflater, container, attachToRoot)

    private val viewModel: DateVM by viewModels()
    override fun getViewModelClass() = viewModel
    lateinit var dateAdapter:DateAdapter
    /**
     * Set by the host before the view is created; the adapter calls through this lambda, so later
     * reassignment still takes effect.
     */
    var onSelectDate: (DeliveryDate) -> Unit = {}

    override fun onViewCreated(view: View) {

        dateAdapter = DateAdapter(dateList,{selectedDate-> onSelectDate.invoke(selectedDate!!) }   )
       binding!!.recyclerView.also {
           it.setVerticalLayout()
           it.adapter = dateAdapter
       }
        // Hides the list entirely when there are no dates to choose.
        if (dateList.isEmpty()) binding!!.recyclerView.visibility = View.GONE

    }

}
