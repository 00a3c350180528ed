/*
 * Turns speech into editable text. Tapping or long-pressing the mic launches the system recognizer
 * under request code 88. onActivityResult puts the first candidate into the text field. The text
 * watcher shows or hides the clear and copy buttons and updates a counter out of 1000. The bottom
 * banner is loaded or resumed in onResume, paused in onPause and destroyed in onDestroy. Each
 * action also logs an analytics event.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import analytics.AnalyticsLogger
import app.ads.state.AdIdWrapper
import statusbar.StatusBarHelper
import toast.ToastUtils
import com.whatscan.web.scanner.dual.app.velrabex.R
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdEventListener
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralAdaptiveView
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityAudioToTextBinding

class AttActivity : BaseActivity<ActivityAudioToTextBinding>(), View.OnClickListener, View.OnLongClickListener,
    TextWatcher {
    /**
     * Results under any other request code are ignored by onActivityResult.
     */
    private val speechRequestCode = 88
    override fun createBinding(): ActivityAudioToTextBinding {
        return ActivityAudioToTextBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-null intent is required; resultCode is not checked. The top candidate
        // replaces the whole text. A null result list passes null to setText, which leaves the
        // field empty.
        if (requestCode == speechRequestCode && data != null) {
            val searchResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            binding.editText.setText(searchResult?.get(0))
            AnalyticsLogger.logEvent("success_audio_text")
        }
    }

    override fun onClick(v: View) {
        // Matches the clicked view by identity against the bound views; unknown views do nothing.
        when (v) {
            binding.back -> {
                onBackPressed()
            }

            binding.speakLog -> {
                AnalyticsLogger.logEvent("audio_click")
                startVoiceRecognition()
            }

            binding.clear -> {
                AnalyticsLogger.logEvent("audio_text_delete")
                binding.editText.setText("")
            }

            binding.copy -> {
                AnalyticsLogger.logEvent("audio_text_copy")
                val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the field's current content under a fixed label and confirms it with a
                // toast.
                cm.setPrimaryClip(ClipData.newPlainText("label", binding.editText.text))
                ToastUtils.show(resources.getString(R.string.copied), Toast.LENGTH_SHORT)
            }

            else -> {}
        }
    }

    override fun onLongClick(v: View): Boolean {
        startVoiceRecognition()
        return true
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

        // A banner already loaded is only resumed. Otherwise a load starts with the attBottom
        // placement, an event listener and a referral view as the fallback content.
        if (binding.viewAd.isReady()) {
            binding.viewAd.resumeAd()
        } else {
            binding.viewAd.loadAd(
                this,
                AdIdWrapper(placement.AdPlacements.attBottom, null), AdEventListener(this),
                InternalReferralAdaptiveView(this, null, 0),
                "Adaptive_ChatToolsBottom"
            )
        }
    }

    /**
     * A single click handler serves all four views; a long press on the mic also starts
     * recognition.
     */
    override fun initViews() {
        StatusBarHelper.setTranslucentStatus(this, resources.getColor(R.color.white))
        binding.back.setOnClickListener(this)
        binding.clear.setOnClickListener(this)
        binding.copy.setOnClickListener(this)
        binding.speakLog.setOnClickListener(this)
        binding.speakLog.setOnLongClickListener(this)
        binding.editText.addTextChangedListener(this)
    }

    /**
     * The recognizer is launched first; if no app handles the intent, a toast shows and nothing is
     * logged. Next the same intent is resolved again, and audio_popup is logged only when it
     * resolves.
     */
    fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please start your voice")
        try {

            startActivityForResult(intent, speechRequestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_support_voice), Toast.LENGTH_SHORT).show()
            return
        }
        var isSupported = false
        try {
            val pm = packageManager
            isSupported = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            ).resolveActivity(pm) != null
        } catch (ignored: Exception) {
        }
        if (!isSupported) return
        try {
            // The match is case-sensitive: a manufacturer of "Google" with model "Pixel 7" logs
            // "google", but "google" in lower case logs "others".
            if (Build.MANUFACTURER == "Google" && Build.MODEL.contains("Pixel")) {
                AnalyticsLogger.logEventWithValue("audio_popup", "google")
            } else {
                AnalyticsLogger.logEventWithValue("audio_popup", "others")
            }
        } catch (activityNotFoundException: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_support_voice), Toast.LENGTH_SHORT).show()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * For example, 12 characters show "12/1000" in grey and 1000 show "1000/1000" in red. Lengths
     * above 1000 match no branch, so the buttons and counter keep their last state.
     */
    override fun afterTextChanged(s: Editable?) {
        val textCount = s.toString().length
        if (textCount == 0) {
            binding.clear.visibility = View.GONE
            binding.copy.visibility = View.GONE
            binding.textCount.text = "0/1000"
        } else if (textCount in 1..1000) {
            binding.clear.visibility = View.VISIBLE
            binding.copy.visibility = View.VISIBLE
            binding.textCount.text = "$textCount/1000"
            if (textCount == 1000) {
                binding.textCount.setTextColor(Color.parseColor("#FFDD4646"))
            } else {
                binding.textCount.setTextColor(Color.parseColor("#FF90919E"))
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
