package com.velrabex.whatsappweb.scanner.dualapp.ui.activity.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import countries.CountryInfo;

public final class DirectChatViewModel extends ViewModel {
    public final MutableLiveData<CountryInfo> currentChat;

    public DirectChatViewModel() {
        MutableLiveData<CountryInfo> mutableLiveData = new MutableLiveData<>();
        // Set explicitly to null, so observers receive null first and must handle that value.
        mutableLiveData.setValue(null);
        this.currentChat = mutableLiveData;
    }
}
