package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

// body of the coroutine launched from WebFragment.onClick
suspend fun openAccount4(fragment: WebFragment) {
fragment.markAccountSelected(
    "Account4"
)
val userInfo: com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo =
    fragment.loadAccountInfo(
        "Account4"
    )
// Empty key: the activity gets a fresh UserInfo pairing Account4 with Account5, with an empty key
// and hasLoggedIn false.
val userInfo1 = if (userInfo.key != "") userInfo else com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo(
    "Account4",
    "Account5",
    "",
    hasLoggedIn = false
)
fragment.startAccountActivity(
    com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity4::class.java,
    userInfo1
)
}
