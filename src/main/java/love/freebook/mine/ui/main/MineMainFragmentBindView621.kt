package love.freebook.mine.ui.main

import love.freebook.common.room.entry.UserEntry

/**
 * Ignores the logged-in user, so the user page is not opened after login.
 */
object MineMainFragmentBindView621:Function1<UserEntry,Unit>{
     override fun invoke(it: UserEntry) {
         // nothing to do once the user has logged in
     }
}
