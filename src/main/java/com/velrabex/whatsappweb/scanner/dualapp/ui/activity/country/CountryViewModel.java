/*
 * Holds two observable country lists, the full set and the search results. Each is seeded with an
 * empty list, so getValue returns a list rather than null until something else is set.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.country;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import countries.CountryInfo;

public final class CountryViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<CountryInfo>> countries;
    public final MutableLiveData<ArrayList<CountryInfo>> searchResults;

    public CountryViewModel() {
        MutableLiveData<ArrayList<CountryInfo>> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.setValue(new ArrayList<>());
        this.countries = mutableLiveData;
        MutableLiveData<ArrayList<CountryInfo>> mutableLiveData2 = new MutableLiveData<>();
        mutableLiveData2.setValue(new ArrayList<>());
        this.searchResults = mutableLiveData2;
    }
}
