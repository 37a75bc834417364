/*
 * Shows a checklist item's attachments as a one-column list and passes taps to a presenter. The
 * file URNs and attachment source travel in the arguments built by newInstance, and onCreate hands
 * them to the injected presenter before any view exists. The view attaches to the presenter in
 * onViewCreated, which starts loading files into the adapter, and detaches in onDestroyView.
 * Errors appear as a dialog or a toast.
 */
package com.evrinex.bim.docs.ui.checklists.template.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.evrinex.bim.docs.data.model.event.AttachmentEvent
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.StorageEntity
import com.evrinex.bim.docs.data.model.storage.StorageLayoutType
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment
import com.evrinex.bim.docs.ui.storage.navigation.StorageNavigationListener
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapter
import com.evrinex.bim.docs.util.DialogUtils
import com.evrinex.bim.docs.util.ErrorReporter
import com.evrinex.bim.docs.util.ErrorInfo
import com.evrinex.bim360.docs.layout.R
import androidx.recyclerview.widget.RecyclerView

/**
 * Checklist attachments in list view.
 */
class ChecklistAttachmentsFragment : ToolbarContainerFragment(), AttachmentsView,
    StorageNavigationListener {

    /**
     * Set by injection in onCreate; reading it earlier throws.
     */
    lateinit var presenter: ChecklistAttachmentsPresenter

    override fun getToolbar(): Toolbar = requireView().findViewById(R.id.vToolbar)

    override fun getToolbarTitle(): String = getString(R.string.attachments)

    /**
     * Created in onCreate, so it already exists when onViewCreated binds it and when the presenter
     * delivers files.
     */
    private lateinit var adapter: StorageAdapter

    override fun onFileSelected(file: FileEntity?) {
        presenter.openAttachment(file)
    }

    override fun setFiles(files: List<FileEntity>) {
        //consider adapter with missing files too
        adapter.setItems(files, false, false)
        // Redraws every row, because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectChecklistAttachmentsFragment(this)
        // Both argument keys must be present: newInstance always writes them, and the !! and the
        // cast fail otherwise. The presenter needs both values before attachView, which reads the
        // URNs.
        presenter.setUrns(arguments!!.getStringArrayList(FILE_URNS)!!)
        presenter.setSource(arguments!!.getSerializable(SOURCE) as AttachmentEvent.AttachmentSource)
        adapter = StorageAdapter(this)
        adapter.setViewMode(StorageLayoutType.LIST)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.checklist_templates_attachments_list, container, false)
    }

    override fun onDestroyView() {
        // Detaching first stops the presenter from calling into a view that is being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // A grid with one span lays the items out as a single column.
        recyclerView.layoutManager = GridLayoutManager(view.context, 1)
        recyclerView.adapter = adapter
        initToolbar()
        // Attached last so the adapter and toolbar are ready before the presenter starts sending
        // data.
        presenter.attachView(this)
    }

    override fun setLoading(isLoading: Boolean) {
        // The presenter calls this with its offline flag, and the flag goes straight to the
        // adapter.
        adapter.setAvailable(isLoading)
    }

    override fun showErrorMessage(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        // Both resource ids are resolved against the fragment's context, so this must run while
        // the fragment is attached.
        DialogUtils.createTitledDialog(
            context,
            context!!.getString(titleRes),
            context!!.getString(messageRes),
            context!!.getString(R.string.got_it),
            null, true
        ).show()
    }

    override fun showError(errorInfo: ErrorInfo?) {
        ErrorReporter.showErrorToast(context, errorInfo)
    }

    /**
     * Other navigation events from the adapter are ignored on this screen.
     */
    override fun onEntitySelected(entity: StorageEntity?) {}
    override fun onEntityRenamed(entity: StorageEntity?) {}
    override fun onEntityDeleted(entity: StorageEntity?) {}
    override fun onFolderSelected(folder: FolderEntity?) {}

    companion object {
        private const val FILE_URNS = "FILE_URNS"
        private const val SOURCE = "SOURCE"

        @JvmStatic
        fun newInstance(urns: List<String>, source: AttachmentEvent.AttachmentSource): ChecklistAttachmentsFragment {
            val args = Bundle()
            // Copied into an ArrayList because the bundle stores string lists only as ArrayList.
            args.putStringArrayList(FILE_URNS, ArrayList(urns))
            args.putSerializable(SOURCE, source)
            val fragment = ChecklistAttachmentsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
