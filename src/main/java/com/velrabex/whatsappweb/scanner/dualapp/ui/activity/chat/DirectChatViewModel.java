/*
 * Looks up the phone's country in the app's country list and publishes the match through
 * currentChat for observers to pick up.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.chat;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Locale;

import app.helper.CountryCache;
import app.helper.CountryDataLoader;
import countries.CountryInfo;

public final class DirectChatViewModel extends ViewModel {
    public final MutableLiveData<CountryInfo> currentChat;

    public DirectChatViewModel() {
        MutableLiveData<CountryInfo> mutableLiveData = new MutableLiveData<>();
        // No value until a country is known, so observers only ever receive a country.
        this.currentChat = mutableLiveData;
    }

    /** Sets the device's country (the SIM's, else the locale's) from the bundled list; unknown: unchanged. */
    public void loadCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso gives a lowercase code such as "in"; Locale uppercases country codes,
        // so SIM and locale values resolve alike.
        String region = telephony != null ? telephony.getSimCountryIso() : null;
        if (region == null || region.isEmpty()) region = Locale.getDefault().getCountry();
        // For example, region "IN" gives "India", which is the form compared with each entry's
        // English name.
        String name = new Locale("", region).getDisplayCountry(Locale.ENGLISH);
        ArrayList<CountryInfo> list = CountryCache.countryList;
        // When the shared cache is null the list is loaded again, and the result is not stored
        // back in CountryCache.
        if (list == null) list = new CountryDataLoader(context).load();
        for (CountryInfo country : list) {
            if (country.getEnglishName().equalsIgnoreCase(name)) {
                currentChat.setValue(country);
                return;
            }
        }
    }
}
