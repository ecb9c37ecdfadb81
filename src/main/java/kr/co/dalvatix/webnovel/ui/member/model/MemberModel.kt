/*
 * Holds integer constants that tell the login and auto-login fragment types apart.
 */
package kr.co.dalvatix.webnovel.ui.member.model

class MemberModel {

    companion object MemberFragmentType {
        const val TYPE_LOGIN = 0
        const val TYPE_AUTO_LOGIN = 2
    }
}
