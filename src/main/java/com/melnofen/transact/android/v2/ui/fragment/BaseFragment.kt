package com.melnofen.transact.android.v2.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.di.component.ActivityComponentHolder
import com.melnofen.transact.android.v2.di.module.FragmentModule
import com.melnofen.transact.android.v2.navigation.NavigationProvider
import com.melnofen.transact.android.v2.navigation.ToolbarProvider
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.ui.activity.ShadedProgressProvider
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.ui.view.BlackboardDialog

import timber.log.Timber

/**
 * This is the [Fragment] class that all other custom [Fragment]s should extend from. It's main purpose is to provide a
 * single place where all common behavior can be consolidated.
 */
abstract class BaseFragment : Fragment() {

    /**
     * The on screen BlackboardDialog.
     *
     * This holds a reference of any active BlackboardDialog shown to the user through the `showDialog()` function
     * below. Allows other components to track the active state of the dialog.
     *
     * There should only be one dialog at a time.
     */
    var dialog: BlackboardDialog? = null

    /**
     * Fragment specific functionality - these variables are injected into fragments.
     * `lazy` will defer the creation of instance until it is needed.
     */
    val fragmentComponent by lazy {
        // This is evaluated on first access. Before the fragment is attached, activity is null and
        // the check fails.
        check(activity is ActivityComponentHolder) {
            "Holding Activity must implement ${ActivityComponentHolder::class.java.simpleName}"
        }
        (activity as ActivityComponentHolder).activityComponent
            .fragmentComponent(FragmentModule())
    }

    /**
     * Fragment specific functionality - this provides a reference to the `ToolbarManager` of the activity
     * that contains this fragment.
     * `lazy` will defer the creation of instance until it is needed.
     */
    val toolbarManager by lazy {
        check(activity is ToolbarProvider) {
            "Holding Activity must implement ${ToolbarProvider::class.java.simpleName}"
        }
        (activity as ToolbarProvider).toolbarManager
    }

    /**
     * Fragment specific functionality - this provides a reference to the `NavigationManager` of the activity
     * that contains this fragment.
     * `lazy` will defer the creation of instance until it is needed.
     */
    val navigationManager by lazy {
        check(activity is NavigationProvider) {
            "Holding Activity must implement ${NavigationProvider::class.java.simpleName}"
        }
        (activity as NavigationProvider).navigationManager
    }

    /**
     * Defaults to ADJUST_RESIZE; subclasses override this to keep the window from resizing for the
     * keyboard.
     */
    open val resizeMode: ResizeMode = ResizeMode.ADJUST_RESIZE

    /**
     * This view represents a semi-transparent container for progress bars displayed over top of the entire activity.
     */
    private val shadedProgress: View by lazy {
        check(activity is ShadedProgressProvider) {
            "Holding Activity must implement ${ShadedProgressProvider::class.java.simpleName}"
        }
        (activity as ShadedProgressProvider).shadedProgress
    }

    /**
     * Resolve any potential dependency injections.
     */
    abstract fun resolveDependencies()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set for anything
        // the superclass's onCreate triggers.
        resolveDependenciesInternal()
        super.onCreate(savedInstanceState)
    }

    /**
     * Fragment dependency injection
     */
    private fun resolveDependenciesInternal() {
        fragmentComponent.inject(this)
        // Base members are injected first, so subclass resolveDependencies can rely on them.
        resolveDependencies()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true) // allow child fragments to modify the menu in a framework way
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The soft input mode is set on the activity window and stays in effect after this
        // fragment leaves, until something else changes it.
        when (resizeMode) {
            ResizeMode.ADJUST_RESIZE -> {
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            ResizeMode.ADJUST_NOTHING -> {
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
            else -> Unit
        }
    }

    public override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // This runs every time the menu is prepared, so toolbarStyle is reapplied on each
        // invalidation.
        toolbarManager.styleToolbarForPortal(toolbarStyle, menu)
    }

    /**
     * The level of [androidx.appcompat.app.WindowDecorActionBar] styling required for this [Fragment].
     *
     * This will be applied to any [Toolbar]'s defined in the containing [ToolbarProvider] [android.app.Activity].
     */
    abstract val toolbarStyle: ToolbarStyle

    /**
     * Shows a short toast with the given message.
     */
    fun toast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    open fun showError(
        exception: BBException,
        @StringRes failedAssetString: Int,
        doOnRetry: Retry
    ) {
        val failedString = getString(failedAssetString)
        // The result pairs a message string with a title resource id. A server error with a body
        // shows the body's message as is, without failedString. RegionMissMatchError also ignores
        // failedString.
        val (msg, titleString) = when (exception) {
            is BBException.NetworkError -> getString(R.string.message_network_error_format, failedString) to R.string.title_network_error
            is BBException.ServerError -> {
                val errBody = exception.body
                val msg = if (errBody != null) {
                    errBody.message
                } else {
                    // Without a body, the message is formatted from failedString and the HTTP
                    // status, e.g. 503.
                    getString(R.string.message_server_error_format, failedString, exception.httpCode)
                }
                msg to R.string.title_server_error
            }
            is BBException.RegionMissMatchError -> getString(R.string.message_general_institutions_error) to R.string.something_went_wrong
            else -> getString(R.string.message_unknown_error_format, failedString) to R.string.title_unknown_error
        }

        // Retry only calls doOnRetry; only the cancel listener calls dismiss.
        showDialog(
            title = getString(titleString),
            explanation = msg,
            confirmButton = getString(R.string.retry),
            confirmListener = { _, _ -> doOnRetry.onRetry() },
            denyButton = getString(R.string.cancel),
            denyListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Forces the soft keyboard to be dropped, synchronously.
     */
    fun hideKeyboard() {
        // Returns when there is no view, because requireView below would throw.
        if (view == null) return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * Each [Fragment] may have at most one on screen [BlackboardDialog].
     */
    open fun showDialog(
        title: String,
        explanation: String,
        confirmButton: String,
        confirmListener: DialogInterface.OnClickListener,
        denyButton: String?,
        denyListener: DialogInterface.OnClickListener?,
        brandedStyler: BrandedStyler? = null
    ) {
        // The field always points at the most recently created dialog.
        dialog?.dismiss()
        dialog = BlackboardDialog
            .create(requireContext())
            .title(title)
            .message(explanation)
            .confirm(confirmButton, confirmListener)
            .deny(denyButton, denyListener)
        // Styling is applied only when a styler is passed; with the default null, the dialog keeps
        // its default look.
        brandedStyler?.let { dialog?.withStyler(it) }
        dialog?.show()
    }

    /**
     * Easy way to show a progress bar over the entire [BaseActivity].
     */
    fun showShadedProgress(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space. The first call
        // requires a ShadedProgressProvider activity.
        shadedProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        Timber.d("onResume: $this")
        super.onResume()
    }

    interface Retry {
        fun onRetry()
    }

    enum class ResizeMode {
        ADJUST_RESIZE,
        ADJUST_NOTHING
    }
}
