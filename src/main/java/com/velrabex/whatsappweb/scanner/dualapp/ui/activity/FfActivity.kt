/*
 * Provides a screen where typed text is shown in one of twelve decorative styles, with copy,
 * clear, a character counter and a bottom banner ad. Each edit goes through afterTextChanged,
 * which maps the displayed text back to plain text with restoreFontData and rewrites it in the
 * style saved under "last_choose". Tapping a grid item saves the new index and calls applyFontAt,
 * which restyles either the current text or the hint. tempText carries the plain text between
 * these steps, and suppressTextWatch stops the watcher's own setText from re-entering it. The ad
 * view is loaded or resumed in onResume, and paused and destroyed with the activity.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import app.ads.state.AdIdWrapper
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdEventListener
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.adapter.FancyFontAdapter
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityFancyFontBinding
import placement.AdPlacements
import prefs.PrefsHelper
import statusbar.StatusBarHelper
import java.util.Locale
import util.FancyFontUtil
import toast.ToastUtils

/**
 * Acts as its own click and text listener. initViews registers both only at its end, so the
 * watcher is attached after the first applyFontAt call.
 */
class FfActivity : BaseActivity<ActivityFancyFontBinding>(), View.OnClickListener, TextWatcher {
    override fun createBinding(): ViewBinding {
        return ActivityFancyFontBinding.inflate(layoutInflater)
    }

    /**
     * Plain text last taken from the field, or "Hello" when the field is empty. Both applyFontAt
     * and afterTextChanged assign it before they read it, so it is set before toFancyFonts uses
     * it.
     */
    private lateinit var tempText: String
    /**
     * Makes "fancy_font_input" fire at most once per activity instance, on the first edit that
     * leaves text other than the sample word.
     */
    private var inputReported = false
    /**
     * True while afterTextChanged is rewriting the field. Its setText calls afterTextChanged
     * again, and this flag makes that nested call do nothing, so each edit is styled once instead
     * of recursing.
     */
    private var suppressTextWatch: Boolean = false
    /**
     * Only its indices are used in this class: they are the style positions that are checked,
     * unchecked and stored under "last_choose".
     */
    private val fontSamples: ArrayList<String> = ArrayList()
    private val fontAdapter: FancyFontAdapter<String>

    companion object {
        // Passed with the key "last_choose" to every PrefsHelper.getInt call here, so each read of
        // the saved style uses this same value.
        const val DEFAULT_POSITION = 0
    }

    init {
        fontAdapter = FancyFontAdapter(fontSamples)
    }

    /**
     * Clearing sets the text to empty. With the watcher attached, that runs afterTextChanged's
     * zero-length branch, which hides clear, copy and the counter.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.back -> {
                onBackPressed()
            }

            binding.clear -> {
                AnalyticsLogger.logEvent("fancy_font_delete")
                binding.editText.setText("")
            }

            binding.copy -> {
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the field as displayed, already in the chosen style, not the plain
                // tempText.
                val clipData: ClipData = ClipData.newPlainText(
                    "label",
                    binding.editText.text
                )
                cmb.setPrimaryClip(clipData)
                ToastUtils.show(resources.getString(R.string.copied), Toast.LENGTH_SHORT)
                // Logs the saved style as a 1-based number: a stored position of 0 is sent as "1",
                // and 11 as "12".
                AnalyticsLogger.logEventWithValue(
                    "fancy_font_choose",
                    (PrefsHelper.getInt(
                        this@FfActivity,
                        DEFAULT_POSITION,
                        "last_choose"
                    ) + 1).toString()
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewAd.destroyAd()
    }

    override fun onPause() {
        super.onPause()
        binding.viewAd.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        // An ad that is already ready is only resumed. Otherwise a new load starts on every resume
        // that finds no ready ad.
        if (binding.viewAd.isReady()) {
            binding.viewAd.resumeAd()
        } else {
            binding.viewAd.loadAd(
                this,
                AdIdWrapper(AdPlacements.CHAT_TOOLS_BOTTOM, null),
                AdEventListener(this),
                InternalReferralAdaptiveView(this, null, 0),
                "Adaptive_ChatToolsBottom"
            )
        }
    }


    override fun initViews() {
        // The status bar and the statusBar view get the same white, so they match.
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.white))
        binding.statusBar.setBackgroundColor(resources.getColor(R.color.white))

        /**
         * font text examples
         */
        // fontAdapter was built in init around this same list, so it is cleared and refilled in
        // place. The 12 entries match the positions 0..11 handled in applyFontAt and
        // afterTextChanged.
        fontSamples.clear()
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")
        fontSamples.add("Hello")

        //setting up the font list
        fontAdapter.setList(fontSamples)
        // Reads the style chosen on an earlier visit, so the check mark and the first rendering
        // agree with what afterTextChanged will use later.
        val lastChoose = PrefsHelper.getInt(
            this,
            DEFAULT_POSITION,
            "last_choose"
        )
        // Checks the saved position and unchecks all others. For example, a saved 3 leaves index 3
        // checked and 0–2 and 4–11 unchecked.
        fontAdapter.setItemChecked(lastChoose, true)
        for (i in fontSamples.indices) {
            if (i != lastChoose) {
                fontAdapter.setItemChecked(i, false)
            }
        }
        // Runs before addTextChangedListener at the end of this method, so any setText it does
        // here is not passed through afterTextChanged.
        applyFontAt(lastChoose)
        // Two columns, so the 12 samples fill six rows.
        binding.rvFont.layoutManager = GridLayoutManager(this, 2)
        binding.rvFont.adapter = fontAdapter
        fontAdapter.setOnItemClickListener { _, _, position ->
            // The choice is remembered, so typing and the next start restyle with it.
            PrefsHelper.putInt(this, position, "last_choose")
            fontAdapter.setItemChecked(position, true)
            fontAdapter.notifyDataSetChanged()
            // The position is saved above before this call. When applyFontAt's setText fires
            // afterTextChanged, that method reads the new position from prefs and renders in the
            // same style.
            applyFontAt(position)
        }

        //set listener
        binding.back.setOnClickListener(this)
        binding.clear.setOnClickListener(this)
        binding.copy.setOnClickListener(this)
        binding.editText.addTextChangedListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun applyFontAt(position: Int) {
        // With an empty field, the sample word becomes the text to style, and the result goes into
        // the hint rather than the content, so the field stays empty.
        if (TextUtils.isEmpty(binding.editText.text)) {
            tempText = "Hello"
            binding.editText.hint = "Hello"
            binding.clear.visibility = View.GONE
            binding.copy.visibility = View.GONE
        } else {
            // The field may hold text in the previous style. It is passed through restoreFontData,
            // and that result, not the field's own text, is what toFancyFonts restyles.
            tempText = FancyFontUtil.restoreFontData(binding.editText.text.toString())
        }
        // The counter counts the displayed text. A length above 1000 matches no branch and leaves
        // the buttons and the counter as they were.
        val length = binding.editText.text.toString().length
        when (length) {
            0 -> {
                binding.clear.visibility = View.GONE
                binding.copy.visibility = View.GONE
                binding.textCount.text = "0/1000"
            }

            in 1..1000 -> {
                binding.clear.visibility = View.VISIBLE
                binding.copy.visibility = View.VISIBLE
                binding.textCount.text = "$length/1000"
                // Exactly 1000 turns the counter red; any shorter non-zero length sets it back to
                // grey.
                if (length == 1000) {
                    binding.textCount.setTextColor(Color.parseColor("#FFDD4646"))
                } else {
                    binding.textCount.setTextColor(Color.parseColor("#FF90919E"))
                }
            }

            else -> {

            }
        }
        // Each branch takes the same index from the list toFancyFonts returns, so positions 0..11
        // must exist in that list. Any other position leaves both the text and the hint unchanged.
        when (position) {
            0 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                // If the field is empty, only the hint shows the styled sample. Otherwise the text
                // is replaced, which also runs afterTextChanged once the watcher is attached.
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[0].toString()
                } else {
                    binding.editText.setText(fontsText[0].toString())
                }
            }

            1 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[1].toString()
                } else {
                    binding.editText.setText(fontsText[1].toString())
                }
            }

            2 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[2].toString()
                } else {
                    binding.editText.setText(fontsText[2].toString())
                }
            }

            3 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[3].toString()
                } else {
                    binding.editText.setText(fontsText[3].toString())
                }
            }

            4 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[4].toString()
                } else {
                    binding.editText.setText(fontsText[4].toString())
                }
            }

            5 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[5].toString()
                } else {
                    binding.editText.setText(fontsText[5].toString())
                }
            }

            6 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[6].toString()
                } else {
                    binding.editText.setText(fontsText[6].toString())
                }
            }

            7 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[7].toString()
                } else {
                    binding.editText.setText(fontsText[7].toString())
                }
            }

            8 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[8].toString()
                } else {
                    binding.editText.setText(fontsText[8].toString())
                }
            }

            9 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[9].toString()
                } else {
                    binding.editText.setText(fontsText[9].toString())
                }
            }

            10 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[10].toString()
                } else {
                    binding.editText.setText(fontsText[10].toString())
                }
            }

            11 -> {
                val fontsText: ArrayList<StringBuilder> = FancyFontUtil.toFancyFonts(tempText)
                if (binding.editText.text.isEmpty()) {
                    binding.editText.hint = fontsText[11].toString()
                } else {
                    binding.editText.setText(fontsText[11].toString())
                }
            }

            else -> {

            }
        }
        // setText puts the cursor at the start, so it is moved to the end of whatever text is now
        // shown.
        binding.editText.setSelection(binding.editText.text.length)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    /**
     * Each edit runs three steps: restore the plain text, update the buttons and the counter, then
     * rewrite the field in the saved style. For example, with style 2 saved, typing a letter
     * restores the plain text, sets fontsText[2] of it back, and moves the cursor to the end.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (!suppressTextWatch) {
            // Set before the setText below, so the callback that setText triggers returns at once.
            suppressTextWatch = true
            tempText = FancyFontUtil.restoreFontData(binding.editText.text.toString())
            // The counter uses the field's length as typed, before restyling, not the length of
            // tempText.
            val length = editable.toString().length
            when (length) {
                0 -> {
                    binding.clear.visibility = View.GONE
                    binding.copy.visibility = View.GONE
                    binding.textCount.visibility = View.GONE
                    binding.textCount.text = "0/1000"
                }

                in 1..1000 -> {
                    // Compared in lowercase with the default locale, so "hello" or "HELLO" counts
                    // as the sample word. Clear, copy and the counter then stay hidden as if
                    // nothing had been typed.
                    if (tempText.lowercase(Locale.getDefault()) == "Hello"
                            .lowercase(Locale.getDefault())
                    ) {
                        binding.clear.visibility = View.GONE
                        binding.copy.visibility = View.GONE
                        binding.textCount.visibility = View.GONE
                    } else {
                        binding.clear.visibility = View.VISIBLE
                        binding.copy.visibility = View.VISIBLE
                        binding.textCount.visibility = View.VISIBLE
                        if (!inputReported) {
                            AnalyticsLogger.logEvent("fancy_font_input")
                            inputReported = true
                        }
                    }
                    binding.textCount.text = "$length/1000"
                    // Same colour rule as in applyFontAt: red at exactly 1000, grey below.
                    if (length == 1000) {
                        binding.textCount.setTextColor(Color.parseColor("#FFDD4646"))
                    } else {
                        binding.textCount.setTextColor(Color.parseColor("#FF90919E"))
                    }
                }

                else -> {

                }
            }
            // The style is read from prefs on every edit, so a grid tap, which saves first,
            // applies from the next keystroke with no other shared state.
            when (PrefsHelper.getInt(
                this,
                DEFAULT_POSITION,
                "last_choose"
            )) {
                0 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[0].toString())
                    // The cursor is placed at the end of the restyled string's own length. The
                    // styled text is a different string from what was typed, so the typed length
                    // is not used for this.
                    binding.editText.setSelection(fontsText[0].toString().length)
                    // Cleared only after setText and setSelection, so only their nested callback
                    // is skipped and the next user edit is handled again.
                    suppressTextWatch = false
                }

                1 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[1].toString())
                    binding.editText.setSelection(fontsText[1].toString().length)
                    suppressTextWatch = false
                }

                2 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[2].toString())
                    binding.editText.setSelection(fontsText[2].toString().length)
                    suppressTextWatch = false
                }

                3 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[3].toString())
                    binding.editText.setSelection(fontsText[3].toString().length)
                    suppressTextWatch = false
                }

                4 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[4].toString())
                    binding.editText.setSelection(fontsText[4].toString().length)
                    suppressTextWatch = false
                }

                5 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[5].toString())
                    binding.editText.setSelection(fontsText[5].toString().length)
                    suppressTextWatch = false
                }

                6 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[6].toString())
                    binding.editText.setSelection(fontsText[6].toString().length)
                    suppressTextWatch = false
                }

                7 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[7].toString())
                    binding.editText.setSelection(fontsText[7].toString().length)
                    suppressTextWatch = false
                }

                8 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[8].toString())
                    binding.editText.setSelection(fontsText[8].toString().length)
                    suppressTextWatch = false
                }

                9 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[9].toString())
                    binding.editText.setSelection(fontsText[9].toString().length)
                    suppressTextWatch = false
                }

                10 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[10].toString())
                    binding.editText.setSelection(fontsText[10].toString().length)
                    suppressTextWatch = false
                }

                11 -> {
                    val fontsText = FancyFontUtil.toFancyFonts(tempText)
                    binding.editText.setText(fontsText[11].toString())
                    binding.editText.setSelection(fontsText[11].toString().length)
                    suppressTextWatch = false
                }

                else -> {

                }
            }
        }
    }
}
