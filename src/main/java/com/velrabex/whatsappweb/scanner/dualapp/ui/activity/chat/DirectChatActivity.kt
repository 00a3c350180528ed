/*
 * Runs a screen that opens a WhatsApp chat with a phone number that has not been saved as a
 * contact, or hands that number to the system's add-contact screen. The activity builds its view
 * binding by hand, wires its clicks and text watchers, and shows a native ad that follows its
 * pause, resume and destroy callbacks. The dial code lives in the view model's currentChat
 * LiveData. That value is filled by loadCountryCode, by the companion countryInfo, or by the
 * country picker's result, and it is read when Send is pressed. The companion fields carry a
 * country, phone number and message into the screen, and they are cleared after each Send.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.chat

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.chat.MessageTextWatcher
import app.chat.PhoneTextWatcher
import app.ads.state.AdIdWrapper
import app.country.handlers.CountryClickListener
import app.helper.CountryCache
import placement.AdPlacements
import com.velrabex.whatsappweb.scanner.dualapp.ad.AdMobBanner
import com.velrabex.whatsappweb.scanner.dualapp.ad.InternalReferralRectangleView
import com.velrabex.whatsappweb.scanner.dualapp.ad.NativeBannerProvider
import com.velrabex.whatsappweb.scanner.dualapp.base.BaseActivity
import com.velrabex.whatsappweb.scanner.dualapp.databinding.ActivityDirectChatBinding
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country.CountryActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.view.StatusBarView
import com.whatscan.web.scanner.dual.app.velrabex.R
import toast.ToastUtils
import app.callback.AdLoadCallback
import countries.CountryInfo
import analytics.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class DirectChatActivity : BaseActivity<ActivityDirectChatBinding>(),
    View.OnClickListener {

    /**
     * Created on first access from the activity's ViewModelProvider, so the same view model
     * instance survives configuration changes and keeps the selected country.
     */
    val viewModel by lazy { ViewModelProvider(this).get(DirectChatViewModel::class.java) }

    override fun isStatusActivity(): Boolean = true

    override fun createBinding(): ViewBinding {
        // The view is inflated with no parent; its root is later cast to ConstraintLayout, so the
        // layout root must be that type.
        val view = layoutInflater.inflate(R.layout.activity_direct_chat, null, false)
        // Id of the first required child view that is missing
        var missingId = R.id.chat_space_1
        // Each step records the id it is about to check, so an early return@run leaves missingId
        // pointing at the first required view that was not found. The spaces, cl_et_number and
        // status_bar are only checked for presence and are not passed to the binding.
        run {
            if (ViewBindings.findChildViewById<Space>(view, R.id.chat_space_1) == null) return@run
            missingId = R.id.chat_space_2
            if (ViewBindings.findChildViewById<Space>(view, R.id.chat_space_2) == null) return@run
            missingId = R.id.chat_space_3
            if (ViewBindings.findChildViewById<Space>(view, R.id.chat_space_3) == null) return@run
            missingId = R.id.chat_space_4
            if (ViewBindings.findChildViewById<Space>(view, R.id.chat_space_4) == null) return@run
            missingId = R.id.chat_space_5
            if (ViewBindings.findChildViewById<Space>(view, R.id.chat_space_5) == null) return@run
            missingId = R.id.cl_et_number
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_et_number) == null) return@run
            missingId = R.id.et_message
            val etMessage = ViewBindings.findChildViewById<EditText>(view, R.id.et_message) ?: return@run
            missingId = R.id.et_phone_number
            val etPhoneNumber =
                ViewBindings.findChildViewById<EditText>(view, R.id.et_phone_number) ?: return@run
            missingId = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back) ?: return@run
            missingId = R.id.native_ad_view
            val nativeAdView =
                ViewBindings.findChildViewById<NativeBannerProvider>(view, R.id.native_ad_view) ?: return@run
            missingId = R.id.status_bar
            if (ViewBindings.findChildViewById<StatusBarView>(view, R.id.status_bar) == null) return@run
            missingId = R.id.tv_add_contact
            val tvAddContact =
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_add_contact) ?: return@run
            missingId = R.id.tv_code
            val tvCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_code) ?: return@run
            missingId = R.id.tv_describe
            val tvDescribe = ViewBindings.findChildViewById<TextView>(view, R.id.tv_describe) ?: return@run
            missingId = R.id.tv_send
            val tvSend = ViewBindings.findChildViewById<TextView>(view, R.id.tv_send) ?: return@run
            missingId = R.id.v_top
            val vTop = ViewBindings.findChildViewById<View>(view, R.id.v_top) ?: return@run
            // Reaching this line means every lookup succeeded, so the function returns here and
            // never reaches the throw below.
            return ActivityDirectChatBinding(
                view as ConstraintLayout,
                etMessage, etPhoneNumber, ivBack, nativeAdView, tvAddContact,
                tvCode, tvDescribe, tvSend, vTop
            )
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        with(binding) {
            tvDescribe.text = getString(R.string.direct_chat_is_alternative)
            ivBack.setOnClickListener(this@DirectChatActivity)
            tvAddContact.setOnClickListener(this@DirectChatActivity)
            tvSend.setOnClickListener(this@DirectChatActivity)
            tvCode.setOnClickListener(this@DirectChatActivity)
            // Both inputs get their watchers before any pending text is set further down, so that
            // text also passes through them.
            etPhoneNumber.addTextChangedListener(PhoneTextWatcher())
            etMessage.addTextChangedListener(MessageTextWatcher())
            // Every country change updates the code label and the number hint. For example, "+86"
            // gives the hint "+86 1xxxx" and "+1" gives "+1xxx".
            viewModel.currentChat.observe(this@DirectChatActivity) {
                tvCode.text = "${it.dialCode}"
                etPhoneNumber.hint = "${it.dialCode}${if (it.dialCode == "+86") " 1xxxx" else "xxx"}"
            }
            // Launched in lifecycleScope, so the load is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.loadCountryCode(this@DirectChatActivity)
            }
            // The ad view gets both an AdMob banner and an internal referral view, and is tied to
            // the AdPlacements.directBottom placement.
            nativeAdView.loadAd(
                activity = this@DirectChatActivity,
                adIdWrapper = AdIdWrapper(AdPlacements.directBottom, null),
                adView = AdMobBanner(this@DirectChatActivity),
                referralView = InternalReferralRectangleView(
                    context = this@DirectChatActivity,
                    attrs = null,
                    defStyleAttr = 0
                ),
                adId = "Rectangle_DirectBottom"
            )
            // A country placed in the companion before launch is posted to currentChat, and the
            // observer above then shows it.
            countryInfo?.let {
                viewModel.currentChat.postValue(countryInfo)
            }
            // Pending phone and message text, if any, are put into the inputs.
            pendingPhone?.let {
                etPhoneNumber.setText(it)
            }
            pendingMessage?.let {
                etMessage.setText(it)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivBack -> {
                onBackPressed()
            }

            binding.tvAddContact -> {
                AnalyticsLogger.log(key = "directchat_add")
                // The block is the callback's body, and the direct onResult(true) call below runs
                // it at once.
                val loader = AdLoadCallback {
                    val phone = binding.etPhoneNumber.text.toString()
                    if (phone.isEmpty()) {
                        ToastUtils.show(getString(R.string.please_enter_phone_number), Toast.LENGTH_SHORT)
                    } else {
                        // ACTION_INSERT with the number in the "phone" extra opens a screen for
                        // creating a contact. Only the last type assignment takes effect.
                        val intent = Intent(Intent.ACTION_INSERT)
                        intent.type = "vnd.android.cursor.dir/person"
                        intent.type = "vnd.android.cursor.dir/contact"
                        intent.type = "vnd.android.cursor.dir/raw_contact"
                        intent.putExtra("phone", phone)
                        startActivity(intent)
                    }
                    AnalyticsLogger.log(key = "directchat_add_send")
                }
                loader.onResult(true)
            }

            binding.tvSend -> {
                AnalyticsLogger.log(key = "directchat_send")
                // Send also runs synchronously through the direct onResult(true) call.
                val loader = AdLoadCallback {
                    val phoneNumber = binding.etPhoneNumber.text.toString()
                    val message = binding.etMessage.text.toString()
                    // Both fields are checked first so the user gets one combined prompt, not just
                    // the phone-number prompt.
                    if (phoneNumber.isEmpty() && message.isEmpty()) {
                        ToastUtils.show(getString(R.string.please_enter_phone_number_message), Toast.LENGTH_SHORT)
                    } else if (phoneNumber.isEmpty()) {
                        ToastUtils.show(getString(R.string.please_enter_phone_number), Toast.LENGTH_SHORT)
                    } else if (message.isEmpty()) {
                        ToastUtils.show(getString(R.string.please_enter_message), Toast.LENGTH_SHORT)
                    } else {
                        // The dial code is prefixed to the typed digits, for example "+91" and
                        // "98765 43210" give "+9198765 43210". If no country has been set yet,
                        // nothing is sent and no message is shown.
                        viewModel.currentChat.value?.let {
                            val number = it.dialCode + phoneNumber
                            chat(number = number, message = message)
                        }
                    }
                    AnalyticsLogger.log(key = "directchat_add_send")
                    // The companion handoff values are cleared whether or not a chat was started,
                    // so a later opening of the screen does not refill them.
                    DirectChatActivity.countryInfo = null
                    pendingPhone = null
                    pendingMessage = null
                }
                loader.onResult(true)
            }

            binding.tvCode -> {
                // Request code 10 must match the check in onActivityResult.
                startActivityForResult(Intent(this, CountryActivity::class.java), 10)
            }
        }
    }

    private fun chat(
        number: String,
        message: String
    ) {
        // Strip '+' and whitespace from the number
        val phoneNumber = number.replace("+", "").replace(Regex("\\s"), "")
        val packageManager: PackageManager = this.packageManager
        val intent = Intent(Intent.ACTION_VIEW)
        var url = ""
        try {
            // URLEncoder turns spaces into '+' and escapes reserved characters, so "hi there"
            // becomes "hi+there".
            url = "https://api.whatsapp.com/send?phone=$phoneNumber&text=" +
                    URLEncoder.encode(message, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Limiting the intent to the com.whatsapp package means only that app can handle the link,
        // not a browser.
        intent.setPackage("com.whatsapp")
        intent.data = Uri.parse(url)
        // If no matching app is installed, resolveActivity returns null and the tap does nothing,
        // with no message to the user.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The selection is read only for RESULT_SELECTED on request 10, the code used when opening
        // CountryActivity. The country is taken from CountryCache under its lock, not from the
        // intent data.
        if (10 == requestCode && resultCode == CountryClickListener.RESULT_SELECTED) {
            val selected = synchronized(CountryCache.dataLock) {
                CountryCache.selectedCountry
            }
            viewModel.currentChat.value = selected
        }
    }

    /**
     * Static handoff slots that outlive any single instance of the activity; they are read in
     * initViews and cleared after Send.
     */
    companion object {
        @JvmField
        var countryInfo: CountryInfo? = null
        @JvmField
        var pendingPhone: String? = null
        @JvmField
        var pendingMessage: String? = null
    }

    override fun isNotStatusActivity(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad after the base class's teardown. The binding is still used here, so it
        // must stay valid through onDestroy.
        binding.nativeAdView.destroyAd()
    }

    override fun onPause() {
        super.onPause()
        // The ad is paused and resumed together with the activity, so it stays in step with its
        // visibility.
        binding.nativeAdView.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        binding.nativeAdView.resumeAd()
    }
}
