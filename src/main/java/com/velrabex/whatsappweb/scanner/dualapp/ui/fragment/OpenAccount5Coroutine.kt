package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

// body of the coroutine launched from WebFragment.onClick
suspend fun openAccount5(fragment: WebFragment) {
fragment.markAccountSelected(
    "Account5"
)
val userInfo: com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo =
    fragment.loadAccountInfo(
        "Account5"
    )
// Empty key: the activity gets a fresh UserInfo pairing Account5 with Account6, with an empty key
// and hasLoggedIn false.
val userInfo1 = if (userInfo.key != "") userInfo else com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo(
    "Account5",
    "Account6",
    "",
    hasLoggedIn = false
)
fragment.startAccountActivity(
    com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity5::class.java,
    userInfo1
)
}
