/*
 * Shows a searchable list of view models made of header rows and content rows, and leaves loading,
 * header insertion, filtering and row binding to subclasses. onCreate inflates the layout,
 * attaches the adapter and starts initList on an IO coroutine. setNewList stores that result as
 * the full list, and submitList runs it through createListWithHeaders and hands the output to the
 * adapter on the UI thread, which also hides the progress dialog. Search text filters the stored
 * full list through searchValue. onStop cancels the running jobs, and onStart restarts whichever
 * one was cancelled.
 */
package group.flowbird.mpp.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import group.flowbird.mpp.R
import group.flowbird.mpp.adapters.AbstractRecyclerViewAdapter
import group.flowbird.mpp.databinding.CountryPickerBinding
import group.flowbird.mpp.interfaces.RecyclerViewAdapterInterface
import group.flowbird.mpp.model.viewModels.AbstractViewModel
import group.flowbird.mpp.views.AbstractViewHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnStrokeInDrawableForHeaderTextList
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.activity.SelectionActivitySetter
import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseSelectionActivity<T : AbstractViewModel> : AbstractActivity(),
    RecyclerViewAdapterInterface<T> {

    companion object {
        /**
         * These are the values getItemType returns. The adapter builds a header holder for
         * HEADER_CONTENT_TYPE and a content cell for any other value.
         */
        const val CONTENT_TYPE = 0
        const val HEADER_CONTENT_TYPE = 1

        /**
         * Intent extra key. When it is true, onStart calls setDefaultToolbar with only the
         * toolbar; otherwise it also passes true.
         */
        const val SHOW_DEFAULT_FAVORITE_COUNTRY_POPUP = "show_default_favorite_country_popup"
    }

    private lateinit var adapter: Adapter

    /**
     * Full unfiltered list from initList or setNewList. Search results and addItem work from it,
     * and it stays null until the first load finishes.
     */
    private var listViewModel: MutableList<T>? = null

    private var listJob: Job? = null
    private var initJob: Job? = null
    /**
     * Completion callback registered on listJob. submitList disposes it before starting a new job,
     * so a replaced job cannot push its output to the adapter.
     */
    private var listJobHandle: DisposableHandle? = null

    /**
     * Makes sure the time to the first onResume is reported only once per activity instance.
     */
    private var timingTracked = false

    private lateinit var binding: CountryPickerBinding

    private var startTimeMillis = -1L

    /**
     * Read from the intent on first use, then cached for the activity's lifetime.
     */
    private val showDefaultPopupLazy: Lazy<Boolean> = lazy {
        intent.getBooleanExtra(SHOW_DEFAULT_FAVORITE_COUNTRY_POPUP, false)
    }

    protected fun isShowDefaultFavoriteCountryPopup(): Boolean = showDefaultPopupLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CountryPickerBinding.inflate(LayoutInflater.from(this))

        // Start point for the timing reported in the first onResume. For example, created at 1000
        // ms and resumed at 1250 ms reports 250.
        startTimeMillis = System.currentTimeMillis()
        setContentView(binding.root)

        adapter = Adapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BaseSelectionActivity)
            setBackgroundColor(uiParams.subViewBGColor)
            adapter = this@BaseSelectionActivity.adapter
        }

        setTitleToActivity(getString(R.string.general_app_name))
        // The dialog stays up until a submitted list reaches the adapter.
        displayProgressDialog()

        loadInitialList()
    }

    private fun loadInitialList() {
        // initList runs off the main thread and setNewList is called on this IO thread. submitList
        // posts the adapter update back to the UI thread.
        initJob = CoroutineScope(Dispatchers.IO).launch {
            setNewList(initList())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.default_search_menu, menu)
        setupSearchView(
            uiParams,
            menu,
            object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to the SearchView, because filtering
                // already happens as the text changes.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each change cancels the previous list job inside submitList. Null or empty
                    // text shows the full list again.
                    if (newText != null && newText.isNotEmpty()) {
                        submitList(searchValue(listViewModel, newText))
                    } else {
                        submitList(listViewModel)
                    }
                    return true
                }
            }
        )
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        SelectionActivitySetter().setParams(this, uiParams)
    }

    override fun onResume() {
        super.onResume()
        trackScreen(getString(R.string.stats_screen_favourite_country_selection))
        // The first resume reports the time since onCreate. Later resumes only track the screen.
        if (!timingTracked) {
            timingTracked = true
            trackUserTimings(
                getString(R.string.stats_screen_favourite_country_selection),
                System.currentTimeMillis() - startTimeMillis
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val toolbar = binding.toolbar

        if (isShowDefaultFavoriteCountryPopup()) {
            setDefaultToolbar(toolbar.root)
        } else {
            setDefaultToolbar(toolbar.root, true)
        }

        // Loads cancelled in onStop are started again here.
        if (initJob?.isCancelled == true) {
            // The initial load is retried only when it was cancelled. Otherwise a cancelled list
            // build is rerun from the stored full list.
            loadInitialList()
        } else if (listJob?.isCancelled == true) {
            submitList(listViewModel)
        }
    }

    override fun onStop() {
        super.onStop()
        listJob?.cancel()
        initJob?.cancel()
        listJobHandle?.dispose()
    }

    protected fun addItem(viewModel: T) {
        val list = listViewModel
        // Items equal to one already present are ignored. Before the first load sets the list, the
        // item is dropped. Otherwise the whole full list is submitted again.
        if (list != null && !list.contains(viewModel)) {
            list.add(viewModel)
            submitList(list)
        }
    }

    // Builds the list with headers in the background, then shows it on the UI thread
    private fun submitList(list: List<T>?) {
        // Written on the IO thread and read in the completion callback. It stays null if the job
        // ends before the assignment.
        var output: List<T>? = null
        // The copy keeps later changes to the full list, such as addItem, from changing the list
        // being processed in the background.
        val snapshot = list?.toList()
        listJobHandle?.dispose()
        listJob?.cancel()
        listJob = CoroutineScope(Dispatchers.IO).launch {
            output = createListWithHeaders(snapshot)
        }
        // invokeOnCompletion fires whether the job finishes, is cancelled or fails. In the last
        // two cases the adapter receives the null output.
        listJobHandle = listJob?.invokeOnCompletion {
            runOnUiThread {
                adapter.setData(output)
                hideProgressDialog()
            }
        }
    }

    /**
     * The same mutable list object is kept, and addItem later appends to it.
     */
    protected fun setNewList(list: MutableList<T>?) {
        listViewModel = list
        submitList(list)
    }

    /**
     * Called on an IO coroutine with a copy of the list. It returns the rows to display, including
     * header entries that getItemType marks as HEADER_CONTENT_TYPE.
     */
    protected abstract suspend fun createListWithHeaders(list: List<T>?): List<T>?

    protected abstract fun bindContent(viewModel: T, mainTextView: TextView, secondTextView: TextView)

    protected abstract fun bindHeaderContent(viewModel: T, textView: TextView)

    /**
     * Receives null when the adapter holds no items.
     */
    protected abstract fun getItemType(viewModel: T?): Int

    protected abstract suspend fun initList(): MutableList<T>?

    protected abstract fun searchValue(list: List<T>?, query: String): List<T>?

    protected fun setTitleToActivity(title: String) {
        // An empty title falls back to the app name.
        if (title.isEmpty()) {
            setTitle(R.string.general_app_name)
        } else {
            setTitle(title)
        }
    }

    private inner class HeaderViewHolder(itemView: ViewGroup) :
        AbstractViewHolder<T, RecyclerViewAdapterInterface<T>>(
            itemView,
            R.layout.country_header,
            uiParams
        ),
        LayoutContainer {

        override val containerView: View
            get() = itemView

        private val separator: TextView = this.itemView.findViewById(R.id.country_cell_separator)

        override fun bind(viewModel: T, rvai: RecyclerViewAdapterInterface<T>?) {
            // The separator stroke is recolored with the current theme color on every bind.
            separator.applyColorOnStrokeInDrawableForHeaderTextList(
                dynamicUiParamsManager.retrieveUiParams().themeColor
            )
            // Header rows ignore taps.
            itemView.setOnClickListener(null)
            bindHeaderContent(viewModel, separator)
        }
    }

    private inner class CellViewHolder(itemView: ViewGroup) : AbstractViewHolder<T, RecyclerViewAdapterInterface<T>>(itemView, R.layout.country_cell, uiParams), LayoutContainer {

        private val firstText: TextView = this.itemView.findViewById(R.id.country_cell_firstText)
        private val secondText: TextView = this.itemView.findViewById(R.id.country_cell_secondText)

        override val containerView: View
            get() = itemView

        override fun bind(viewModel: T, rvai: RecyclerViewAdapterInterface<T>?) {
            // Both text views are handed to the subclass, which decides what each shows.
            bindContent(viewModel, firstText, secondText)
        }
    }

    protected inner class Adapter :
        AbstractRecyclerViewAdapter<T, RecyclerViewAdapterInterface<T>, AbstractViewHolder<T, RecyclerViewAdapterInterface<T>>>(
            null,
            uiParams,
            this@BaseSelectionActivity
        ) {
        override fun getItemViewType(position: Int): Int {
            // With no items this passes null to getItemType.
            return items?.get(position).let {
                return@let this@BaseSelectionActivity.getItemType(it)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AbstractViewHolder<T, RecyclerViewAdapterInterface<T>> {
            // Only HEADER_CONTENT_TYPE gets a header holder. CONTENT_TYPE and any unknown type get
            // a content cell.
            return when (viewType) {
                HEADER_CONTENT_TYPE -> {
                    HeaderViewHolder(parent)
                }
                else -> {
                    CellViewHolder(parent)
                }
            }
        }
    }
}
