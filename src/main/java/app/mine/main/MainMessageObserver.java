/*
 * Hands each emitted value to the fragment's updateMessage after casting it to UserMessageBean.
 * Null passes through, and any other type throws ClassCastException.
 */
package app.mine.main;

import androidx.lifecycle.Observer;

import love.freebook.common.bean.user.UserMessageBean;

public final class MainMessageObserver
        implements Observer<Object> {
    public final MineMainFragment fragment;

    public MainMessageObserver( MineMainFragment mFragment ) {
        this.fragment = mFragment;
    }

    @Override
    public final void onChanged(final Object object2) {
        this.fragment.updateMessage( (UserMessageBean) object2 );
    }
}
