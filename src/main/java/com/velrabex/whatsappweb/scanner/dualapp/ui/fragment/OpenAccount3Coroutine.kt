package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

// body of the coroutine launched from WebFragment.onClick
suspend fun openAccount3(fragment: WebFragment) {
fragment.markAccountSelected(
    "Account3"
)
val userInfo: com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo =
    fragment.loadAccountInfo(
        "Account3"
    )
// Empty key: the activity gets a fresh UserInfo pairing Account3 with Account4, with an empty key
// and hasLoggedIn false.
val userInfo1 = if (userInfo.key != "") userInfo else com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo(
    "Account3",
    "Account4",
    "",
    hasLoggedIn = false
)
fragment.startAccountActivity(
    com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity3::class.java,
    userInfo1
)
}
