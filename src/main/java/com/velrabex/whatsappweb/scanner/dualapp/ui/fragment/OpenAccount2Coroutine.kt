/*
 * Marks Account2 selected, loads its stored info and opens MultiAccountActivity2 with it.
 */
package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

// body of the coroutine launched from WebFragment.onClick
suspend fun openAccount2(fragment: WebFragment) {
fragment.markAccountSelected(
    "Account2"
)
val userInfo: com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo =
    fragment.loadAccountInfo(
        "Account2"
    )
// An empty key means nothing is stored, so the activity gets a fresh record pairing Account2 with
// Account3, with an empty key and hasLoggedIn false.
val userInfo1 = if (userInfo.key != "") userInfo else com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo(
    "Account2",
    "Account3",
    "",
    hasLoggedIn = false
)
userInfo1.toString()
fragment.startAccountActivity(
    com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity2::class.java,
    userInfo1
)
}
