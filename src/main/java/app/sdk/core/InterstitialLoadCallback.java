/*
 * Forwards interstitial load outcomes to RefreshManager and RulesManager as actions, and logs a
 * tracker event with no data on each outcome.
 */
package app.sdk.core;

import actions.FailedLoadAction;
import actions.LoadedAction;

import adbase.AdLoadResult;

import analytics.AdTracker;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import errors.AdShowError;

import interstitial.AdLoadCallback;

import loading.LoadTask;

import policy.RefreshManager;

import rules.RulesManager;

 public final class InterstitialLoadCallback extends AdLoadCallback {
     @Override 
     public final void onAdFailedToLoad(AdShowError error) {
         // On failure, both managers get a FailedLoadAction built with the same argument, 3.
         RefreshManager.instance.dispatch(new FailedLoadAction(3));
         RulesManager.instance.dispatch(new FailedLoadAction(3));
         AdTracker.instance.track(null, null);
     }
     @Override 
     public final void onAdLoaded(AdLoadResult<InterstitialAd> result) {
         // On success, RefreshManager gets a LoadTask but RulesManager gets a LoadedAction, each
         // with a different argument.
         RefreshManager.instance.dispatch(new LoadTask(3));
         RulesManager.instance.dispatch(new LoadedAction(4));
         AdTracker.instance.track(null, null);
     }
 }
