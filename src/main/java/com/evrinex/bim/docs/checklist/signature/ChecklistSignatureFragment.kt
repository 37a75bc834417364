/*
 * Shows the screen where a signature is drawn on a pad, and passes pad, menu, reset-button and
 * back-press events to the presenter. The presenter answers through setDisplayed, setEditable and
 * clearSignature. The steps run in this order: onCreate injects the presenter, onViewCreated
 * attaches the view and its listeners, onResume starts a reset, and onDestroyView detaches.
 */
package com.evrinex.bim.docs.checklist.signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evrinex.bim.docs.ui.base.BackPressHandler
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment
import com.evrinex.bim.docs.util.ErrorReporter
import com.evrinex.bim.docs.util.ErrorInfo
import com.evrinex.bim360.docs.layout.R
import com.github.gcacace.signaturepad.views.SignaturePad
import javax.inject.Inject
import timber.log.Timber

/**
 * UI implementation of Checklist signature screen.
 */
class ChecklistSignatureFragment : ToolbarContainerFragment(), PresenterView, BackPressHandler {

    /**
     * Set in onCreate. Every other use depends on it, including getToolbarTitle and attachView.
     */
    @Inject lateinit var presenter: ChecklistSignaturePresenter

    private var createMenuItem: MenuItem? = null
    override fun getMenuResource() = R.menu.checklist_signature_menu
    /**
     * Remembers the last value given to setDisplayed. A menu created after a state was applied can
     * then still show the right enabled state.
     */
    private var signatureEnabled: Boolean = false
    /**
     * The title comes from the presenter's counter text. That text reads the flow manager's
     * signature, so the signature must be set before the toolbar is initialised.
     */
    override fun getToolbarTitle(): String = presenter.signatureCounterText
    override fun getToolbar(): Toolbar = requireView().findViewById(R.id.checklist_signature_toolbar)

    override fun handleBackPress(fromNavBarBackPress: Boolean): Boolean {
        // The presenter always returns true, so this fragment always consumes the back press.
        return presenter.handleBackPress(fromNavBarBackPress)
    }

    override fun setEditable(enabled: Boolean) {
        requireView().findViewById<TextView>(R.id.resetButton).isEnabled = enabled
    }

    override fun setDisplayed(enabled: Boolean) {
        this.signatureEnabled = enabled
        // Before the menu exists, this only records the flag.
        createMenuItem?.isEnabled = enabled
    }

    override fun clearSignature() {
        requireView().findViewById<SignaturePad>(R.id.signaturePad).clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectChecklistSignatureFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // If toolbarMenu is null, createMenuItem stays null and the create action is never
        // enabled.
        toolbarMenu?.let {
            createMenuItem = it.findItem(R.id.menu_checklist_signature_create)
        } ?: run {
            Timber.e("Null toolbar menu, should you use normal menu or both of them instead?")
        }
        // Applies any state that arrived before the menu was built.
        setDisplayed(signatureEnabled)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.checklist_signanture_fragment, container, false)
    }

    override fun onDestroyView() {
        // Detaching first stops flow-state updates from reaching views that are being destroyed.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_checklist_signature_create -> {
                presenter.queueSignature()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume sends RESET, and the presenter turns it into a cleared pad and READY. The
        // screen therefore comes back empty with create and reset disabled.
        presenter.resetFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setHasOptionsMenu(true)
        presenter.attachView(this)
        // onStartSigning stamps the date and moves the flow to SIGNED. onSigned stores the SVG of
        // the strokes drawn so far.
        requireView().findViewById<SignaturePad>(R.id.signaturePad).setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onSigned() {
                presenter.storeSignature(requireView().findViewById<SignaturePad>(R.id.signaturePad).signatureSvg)
            }

            override fun onStartSigning() {
                presenter.markSigned()
            }

            // Nothing to do here: clearing the pad through RESET already moves the state to READY.
            override fun onClear() {

            }
        })

        requireView().findViewById<TextView>(R.id.resetButton).setOnClickListener {
            presenter.resetFlow()
        }
    }

    override fun showError(error: ErrorInfo?) {
        ErrorReporter.showErrorToast(context, error)
    }
}
