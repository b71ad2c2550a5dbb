/*
 * Builds a tabbed pager of session pages. Subclasses supply the page fragments with their title
 * string ids, the tab bar colour and a reaction to page changes. onViewCreated reads the page list
 * once and hands it to a FragmentStateAdapter. It binds the tab titles through TabLayoutMediator,
 * forwards each page selection to onTabSelected, and then jumps without animation to the page that
 * the SELECTED_PAGE_KEY argument names.
 */
package group.flowbird.mpp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import group.flowbird.mpp.databinding.FragmentMySessionsBinding

/**
 * The sessions tab: one page per entry of getPagesWithNames(), under a tab bar. The page whose
 * fragment class is named in the arguments (see createArguments) is shown first.
 */
abstract class BaseMySessionsFragment : ScreenTrackAbstractFragment() {

    companion object {
        const val SELECTED_PAGE_KEY = "my_sessions_selected_page"

        /**
         * A null pageClassName is stored as a null string, so no page matches it and the pager
         * stays on the first page.
         */
        fun createArguments(pageClassName: String?): Bundle = bundleOf(SELECTED_PAGE_KEY to pageClassName)
    }

    abstract fun getPagesWithNames(): ArrayList<Pair<Fragment, Int>>

    abstract fun getTabsBGColor(): Int

    abstract fun onTabSelected(position: Int)

    private val sessionsBinding get() = binding as FragmentMySessionsBinding

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMySessionsBinding =
        FragmentMySessionsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view; the adapter, the tab titles and the initial-page lookup all index
        // this same list, so its order and size must stay as they are.
        val pages = getPagesWithNames()
        sessionsBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            // Returns the stored instance from the list, so the adapter is handed the same
            // fragment objects that getPagesWithNames built.
            override fun createFragment(position: Int) = pages[position].first
        }
        sessionsBinding.tabLayout.setBackgroundColor(getTabsBGColor())
        TabLayoutMediator(sessionsBinding.tabLayout, sessionsBinding.viewPager) { tab, position ->
            tab.text = getTranslatedString(pages[position].second)
        }.attach()
        // Registered before the jump below, so a jump to any page but the first is also reported
        // to onTabSelected.
        sessionsBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onTabSelected(position)
        })
        val selected = arguments?.getString(SELECTED_PAGE_KEY)
        // Compares canonical names, the form createArguments expects; e.g. pages [A, B] with B's
        // canonical name give index 1, while no match gives -1 and the pager keeps page 0.
        val index = pages.indexOfFirst { it.first.javaClass.canonicalName == selected }
        if (index >= 0) sessionsBinding.viewPager.setCurrentItem(index, false)
    }
}
