package app.account

import com.velrabex.whatsappweb.scanner.dualapp.bean.UserInfo

/** The signed-in web account shown in a container: its user info and downloaded avatar. */
class AccountData {
    var userInfo: UserInfo? = null
    var avatarPath: String? = null
}
