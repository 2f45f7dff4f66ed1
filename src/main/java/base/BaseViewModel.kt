/*
 * Holds the loading and dialog streams a screen observes, plus the scope in which the view model's
 * work is launched. The show and hide methods set LiveData values directly, so they must be called
 * on the main thread. The extra method names only forward to them.
 */
package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.utility.SingleLiveData
import dialog.DialogContent
import kotlinx.coroutines.CoroutineScope
import state.LoadingState

/**
 * Base of every screen's view model: BaseFragment shows the loading dialog while [loading] is
 * Show and each dialog posted to [dialog].
 */
abstract class BaseViewModel : ViewModel() {

    val loading = MutableLiveData<LoadingState>()

    /**
     * Single-shot, so a view that observes again does not show the same dialog twice.
     */
    val dialog = SingleLiveData<DialogContent>()

    /**
     * The scope the view model's work runs in.
     */
    var lifecycleScope: CoroutineScope = viewModelScope

    fun showLoading() {
        loading.value = LoadingState.Show
    }

    fun hideLoading() {
        loading.value = LoadingState.Hide
    }

    fun showDialog(content: DialogContent) {
        dialog.value = content
    }

    fun showError(message: DialogContent) {
        showDialog(message)
    }

    /**
     * The names some view models use for hideLoading and showError.
     */
    fun dismissLoading() = hideLoading()

    fun errorResult(content: DialogContent) = showError(content)

    fun handleError(content: DialogContent) = showError(content)

    /**
     * What some view models call once they are made: their work runs in the scope of the view
     * model they bind.
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        // From here on, work launched in lifecycleScope is cancelled when the other view model is
        // cleared rather than this one; work started earlier keeps its old scope.
        lifecycleScope = viewModel.viewModelScope
    }

    fun registerViewModel(viewModel: BaseViewModel) = bindViewModel(viewModel)
}
