package love.freebook.mine.ui.main

import love.freebook.common.room.entry.UserEntry

 /**
  * Login callback that does nothing, so a login from this entry opens no page.
  */
 object MineMainFragmentBindView21:Function1<UserEntry,Unit>{
     override fun invoke(it: UserEntry) {
         // nothing to do once the user has logged in
     }

}
