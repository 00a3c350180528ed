/*
 * Runnable with two jobs chosen by kind: kind 0 resets the loading UI when the page has not
 * finished loading, and any other kind reports this process's account number to the fragment's
 * messenger.
 */
package app.ui.listener

import android.os.Bundle
import android.os.Message
import android.os.RemoteException
import android.view.View
import com.velrabex.whatsappweb.scanner.dualapp.WhatsAppWebApplication
import com.velrabex.whatsappweb.scanner.dualapp.ui.fragment.WebFragment

class WebFragmentTask(val fragment: WebFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (!fragment.isPageLoaded) {
                    fragment.mBinding.progressBar.progress = 0
                    // Pending messages with what 6 are dropped so they are not handled after the
                    // reset.
                    fragment.handler.removeMessages(6)
                    fragment.mBinding.contentLayout.visibility = View.GONE
                }
            }
            else -> {
                if (fragment.messenger != null) {
                    // Message what 2 carries a process int from 1 to 5, picked by matching the
                    // current process name; a process ending in :account3 sends 3, while an
                    // unmatched name sends an empty bundle.
                    val message: Message = Message()
                    message.what = 2
                    val bundle = Bundle()
                    if (WhatsAppWebApplication.getInstance().currentProcessName() == "com.whatscan.web.scanner.dual.app.velrabex:account1") {
                        bundle.putInt("process",1)
                    }else if (WhatsAppWebApplication.getInstance().currentProcessName() == "com.whatscan.web.scanner.dual.app.velrabex:account2") {
                        bundle.putInt("process",2)
                    }else if (WhatsAppWebApplication.getInstance().currentProcessName() == "com.whatscan.web.scanner.dual.app.velrabex:account3") {
                        bundle.putInt("process",3)
                    }else if (WhatsAppWebApplication.getInstance().currentProcessName() == "com.whatscan.web.scanner.dual.app.velrabex:account4") {
                        bundle.putInt("process",4)
                    }else if (WhatsAppWebApplication.getInstance().currentProcessName() == "com.whatscan.web.scanner.dual.app.velrabex:account5") {
                        bundle.putInt("process",5)
                    }
                    message.data = bundle
                    try {
                        fragment.messenger!!.send(message)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
