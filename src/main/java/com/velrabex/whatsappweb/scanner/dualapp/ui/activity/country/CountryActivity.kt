/*
 * Shows a searchable list of countries. createBinding inflates the layout and checks that its
 * views exist. initViews then fills the RecyclerView through RvCountryAdapter, observes two
 * LiveData streams from CountryViewModel, starts the list-loading coroutine and attaches the
 * search-bar and back-button listeners. hideKeyboard is shared by the back press and any handler
 * given this activity.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.country.handlers.CountryListObserver
import app.country.handlers.EditorActionListener
import app.country.handlers.FocusChangeListener
import app.country.handlers.GetCountryListCoroutine
import app.country.handlers.TaggedObserver
import app.country.handlers.CountryClickListener
import app.country.handlers.SearchTextWatcher
import app.listeners.SharedClickListener
import com.velrabex.whatsappweb.scanner.dualapp.adapter.RvCountryAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityCountryBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.StatusBarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.whatscan.web.scanner.dual.app.velrabex.R

class CountryActivity :
    BaseActivity<ActivityCountryBinding>() {

    /**
     * Assigned only in initViews, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: RvCountryAdapter

    /**
     * Built on first access, which is in initViews; ViewModelProvider keeps the same
     * CountryViewModel across configuration changes of this activity.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[CountryViewModel::class.java]
    }

    // Inflates the layout and checks that every required child view is present
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_country, null, false)
        // id follows the view being checked, so the exception names the first missing one; for
        // example, if back_btn is found but country_rv is not, id is still country_rv when the
        // checks fall through.
        var id = R.id.back_btn
        val backBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.back_btn)
        if (backBtn != null) {
            id = R.id.country_rv
            val countryRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.country_rv)
            if (countryRv != null) {
                id = R.id.edit_view_bg
                // edit_view_bg, status_bar and tool_bar_view are only checked for presence and are
                // not passed to the binding.
                if (ViewBindings.findChildViewById<Space>(view, R.id.edit_view_bg) != null) {
                    id = R.id.search_bar
                    val searchBar = ViewBindings.findChildViewById<EditText>(view, R.id.search_bar)
                    if (searchBar != null) {
                        id = R.id.search_icon
                        val searchIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.search_icon)
                        if (searchIcon != null) {
                            id = R.id.status_bar
                            if (ViewBindings.findChildViewById<StatusBarView>(view, R.id.status_bar) != null) {
                                id = R.id.tool_bar_view
                                if (ViewBindings.findChildViewById<Space>(view, R.id.tool_bar_view) != null) {
                                    // The root is cast to ConstraintLayout, so a layout with a
                                    // different root type throws ClassCastException here.
                                    return ActivityCountryBinding(
                                        view as ConstraintLayout,
                                        backBtn,
                                        countryRv,
                                        searchBar,
                                        searchIcon
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBackPressed() {
        // The default back handling runs first, then the keyboard is hidden.
        super.onBackPressed()
        hideKeyboard()
    }

    override fun initViews() {
        mAdapter = RvCountryAdapter()

        val layoutManager = LinearLayoutManager(this)
        binding.countryRv.layoutManager = layoutManager

        mAdapter.listener = CountryClickListener(this)

        binding.countryRv.adapter = mAdapter

        // Both observers use this activity as lifecycle owner, so they receive values only while
        // it is started and are removed when it is destroyed.
        viewModel.countries.observe(this, CountryListObserver(this))
        viewModel.searchResults.observe(this, TaggedObserver(0, this))

        // Running in viewModelScope ties the coroutine to the ViewModel rather than the activity;
        // it is cancelled when the ViewModel is cleared and starts on the main thread.
        viewModel.viewModelScope.launch(
            Dispatchers.Main,
            block = { GetCountryListCoroutine(viewModel, this@CountryActivity)() }
        )

        binding.searchBar.addTextChangedListener(SearchTextWatcher(this))

        binding.searchBar.setOnEditorActionListener(
            EditorActionListener(this)
        )
        binding.searchBar.onFocusChangeListener = FocusChangeListener(this)
        // The same back button also triggers hideKeyboard through onBackPressed only if its
        // listener goes through that path.
        binding.backBtn.setOnClickListener(SharedClickListener(this, 7))
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Only when an input method is active does it hide the keyboard and drop focus.
        if (imm.isActive) {
            // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly up.
            imm.hideSoftInputFromWindow(binding.searchBar.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // Clearing focus keeps the search bar from reopening the keyboard or keeping the
            // cursor after it is hidden.
            binding.searchBar.clearFocus()
        }
    }

    /**
     * Returns true unconditionally for every instance.
     */
    override fun isStatusActivity(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_STATE = 0x0
    }
}
