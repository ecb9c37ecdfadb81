/*
 * Declares a ViewModel for the member screens that holds no state.
 */
package kr.co.dalvatix.webnovel.ui.member.model

import androidx.lifecycle.ViewModel

class MemberViewModel : ViewModel()
