/*
 * Stores each emitted user record in the mine-main view model's observable user info.
 */
package app.mine.main;

import androidx.lifecycle.Observer;

import love.freebook.common.room.entry.UserEntry;
import love.freebook.mine.ui.main.MineMainViewModel;

public final class MainUserEntryObserver
        implements Observer<Object> {
    public final MineMainFragment fragment;

    public MainUserEntryObserver( MineMainFragment mFragment ) {
        this.fragment = mFragment;
    }

    @Override
    public final void onChanged(final Object object2) {
        UserEntry entry = (UserEntry) object2;
        // For a null record, updateMessage(null) runs first, and the null is then stored as the
        // user info.
        if ( entry == null ) {
            this.fragment.updateMessage( null );
        }
        ( ( MineMainViewModel ) this.fragment.getViewModel() ).getUserInfo().set( entry );
    }
}
