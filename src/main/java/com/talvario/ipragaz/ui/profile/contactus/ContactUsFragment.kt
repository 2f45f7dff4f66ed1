/*
 * Runs the contact form. It fills the fields from the view model's user, and it gathers the city,
 * district and subject choices into the shared `contactUs` object. Validation errors from the view
 * model go to every field. A success flag shows a dialog that closes the screen. City and district
 * come back as navigation results keyed "SELECTED_CITY" and "SELECTED_DISTRICT". The district
 * field starts disabled and is enabled only once a city result arrives, because the district
 * picker is opened with the chosen city's id.
 */
package com.talvario.ipragaz.ui.profile.contactus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.R
import app.hilt.HiltFormFragment as BaseFragment
import app.model.User
import com.talvario.ipragaz.utility.disable
import com.talvario.ipragaz.utility.enable
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.ContactUs
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel
import com.talvario.ipragaz.ui.profile.contactus.bottomSheetDialog.SubjectsBottomSheetDialog
import com.talvario.ipragaz.utility.navControllerGetResultReturnData
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.talvario.ipragaz.utility.showInfoDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ContactUsBinding
import dialog.DialogContent

@AndroidEntryPoint
class ContactUsFragment : BaseFragment<ContactUsVM, ContactUsBinding>() {
    /**
     * Created once per fragment and reused on every subject click, so the same dialog instance is
     * shown each time.
     */
    private val subjectsDialog = SubjectsBottomSheetDialog.newInstance()
    private val contactUsViewModel: ContactUsVM by viewModels()
    /**
     * Every field starts as an empty string. The picker callbacks and the view model observers
     * below fill it in place, and the fragment itself is passed to the submit listener.
     */
    @JvmField
    val contactUs = ContactUs("", "", "", "", "", "", "")

    override fun getViewModelClass(): ContactUsVM {
        return contactUsViewModel
    }

    val viewModel: ContactUsVM get() = contactUsViewModel

    override fun initComponents(view: View) {
        val binding = binding!!

        setupToolbarBackButton(this)
        setScreenName(SCREEN_NAME)
        // The reply to this key reaches the `message` observer, which shows the entry at `INITIAL`
        // in `infoText`.
        getViewModelClass().getMessage("contact.us.page.message")

        // Results handed back by the city and district selection dialogs
        navControllerGetResultReturnData<City>("SELECTED_CITY") {
            // The view model gets only the id, with a null name. The selection dialog is then
            // popped before the form fields are updated.
            getViewModelClass().selectCity.value = City(it.cityId, null)
            findNavController().popBackStack()

            binding.cityEditText.setText(it.cityName ?: "")
            contactUs.cityId = it.cityId
            // A district can only be chosen after a city is known, which undoes the `disable()`
            // from the end of setup.
            binding.districtEditText.enable()
        }

        navControllerGetResultReturnData<County>("SELECTED_DISTRICT") {
            getViewModelClass().selectCounty.value = County(it.countyId, null)
            findNavController().popBackStack()

            binding.districtEditText.setText(it.countyName ?: "")
            contactUs.countyId = it.countyId
        }

        // Clearing `countyId` here keeps a district picked under an earlier city from staying
        // paired with a new city id.
        getViewModelClass().setCityId.observe(viewLifecycleOwner) {
            contactUs.cityId = it.cityId
            contactUs.countyId = ""
        }

        getViewModelClass().setCountyId.observe(viewLifecycleOwner) {
            contactUs.countyId = it.countyId
        }

        binding.cityEditText.setOnClickListener {
            findNavController().navigate(
                CityAndDistrictAction(
                    CityAndDistrictModel.CitySelect
                )
            )
        }

        binding.districtEditText.setOnClickListener {
            // `contactUs.cityId` is still "" until a city result or a `setCityId` value arrives.
            // This is why the field stays disabled until then.
            findNavController().navigate(
                CityAndDistrictAction(
                    CityAndDistrictModel.DistrictSelect(
                        contactUs.cityId))
            )
        }

        // Only the visible text is set here. The ids in `contactUs` are left unchanged, so a city
        // shown from the profile has no `cityId` until one is picked or `setCityId` emits.
        getViewModelClass().user.observe(viewLifecycleOwner) {
            binding.nameSurnameEditText.setText(it.firstName + " " + it.lastName)
            binding.phoneEditText.setText(it.phoneNumber)
            binding.emailEditText.setText(it.email)
            binding.cityEditText.setText(it.city?.cityName ?: "")
            binding.districtEditText.setText(it.county?.countyName ?: "")
        }

        getViewModelClass().message.observe(viewLifecycleOwner) {
            binding.infoText.setText(it[INITIAL].valueResponse)
        }

        binding.subjectEditText.setOnClickListener {
            subjectsDialog.show(childFragmentManager,"tag1")
            // The callback is reassigned after `show` on each click, so only the most recent
            // closure handles the selection.
            subjectsDialog.onSelectSubject = {
                binding.subjectEditText.setText(it.name ?: "")
                contactUs.subjectCode = it.code ?: ""
            }
        }

        // The same error value is applied to all seven fields at once, not only to the field that
        // failed.
        getViewModelClass().validationErrors.observe(viewLifecycleOwner) {
            binding.nameSurnameEditText.setError(it)
            binding.emailEditText.setError(it)
            binding.phoneEditText.setError(it)
            binding.messageEditText.setError(it)
            binding.districtEditText.setError(it)
            binding.cityEditText.setError(it)
            binding.subjectEditText.setError(it)
        }

        binding.sendButton.setOnClickListener(ContactUsSubmitListener(this))

        getViewModelClass().isSuccess.observe(viewLifecycleOwner) {
            // Null and false are both ignored. Only an explicit true opens the dialog, whose
            // action pops this screen.
            if (it == true) {
                val title = getString(R.string.application_name)
                val subtitle = getString(R.string.title_talep_dialog)
                val description = getString(R.string.close)
                showInfoDialog(
                    DialogContent.Info(
                        true, title, subtitle, description
                    ) {
                        findNavController().popBackStack()
                    })
            }
        }

        // Runs after every listener is set up, so the district field stays locked until the city
        // callback enables it.
        binding.districtEditText.disable()
    }



    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ContactUsBinding {
        return ContactUsBinding.inflate(inflater, container, attachToRoot)
    }

    companion object {
        private const val SCREEN_NAME = "Bize_Ulasin_Sayfasi"
        /**
         * Index of the message entry shown in `infoText`.
         */
        const val INITIAL = 0
    }

}

// The form reads the user's names and phone under these names.
private val User.firstName get() = name
private val User.lastName get() = surname
private val User.phoneNumber get() = userPhoneNumber
