package com.velrabex.whatsappweb.scanner.dualapp.ui.fragment

// body of the coroutine launched from WebFragment.onClick
suspend fun openAccount1(fragment: WebFragment) {
val userInfo: com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo =
    fragment.loadAccountInfo(
        "Account1"
    )
// An empty key means no stored info for Account1, so a fresh one is built with an empty key and
// hasLoggedIn false.
val userInfo1 = if (userInfo.key != "") userInfo else com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo(
    "Account1",
    "Account2",
    "",
    hasLoggedIn = false
)
userInfo1.toString()
fragment.startAccountActivity(
    com.velrabex.whatsappweb.scanner.dualapp.ui.activity.MultiAccountActivity1::class.java,
    userInfo1
)
}
