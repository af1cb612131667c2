/*
 * Copies a user record into the account view model's observable fields: a masked phone number,
 * then a display name and a bound flag for each of three linked accounts. A null record leaves
 * every field unchanged, and the record itself is stored last.
 */
package app.image2;

import androidx.lifecycle.Observer;

import java.util.Objects;

import love.freebook.common.room.entry.UserEntry;
import love.freebook.mine.ui.setting.AccountActivity;
import love.freebook.mine.ui.setting.AccountViewModel;

public final class AccountUserObserver
        implements Observer {
    public final AccountActivity activity;

    public AccountUserObserver( AccountActivity accountActivity ) {
        this.activity = accountActivity;
    }

    @Override
    public final void onChanged(final Object object2) {
        UserEntry entry = (UserEntry) object2;
        AccountViewModel model = (AccountViewModel) this.activity.getViewModel();
        if ( entry != null ) {
            String bindTel = entry.getBind_tel();
            // Fails fast with NullPointerException if the record has no bound phone, before any
            // field is written.
            Objects.requireNonNull( bindTel );
            // Mask the middle digits of the bound phone number
            String head = bindTel.substring( 0, 3 );
            // Requires at least 7 characters or substring throws. For example, 12345678901 keeps
            // 123 and 8901 and is shown as 123****8901.
            String tail = bindTel.substring( 7 );
            model.phone.set( head + "****" + tail );
            String wxNickname = entry.getWx_nickname();
            // A null or empty nickname counts as unbound and shows the fixed placeholder label
            // with the flag false. The two blocks below apply the same rule.
            if ( wxNickname == null || wxNickname.length() == 0 ) {
                model.wechatName.set( "未绑定" );
                model.wechatBound.set( false );
            } else {
                model.wechatName.set( wxNickname );
                model.wechatBound.set( true );
            }
            String wbNickname = entry.getWb_nickname();
            if ( wbNickname == null || wbNickname.length() == 0 ) {
                model.weiboName.set( "未绑定" );
                model.weiboBound.set( false );
            } else {
                model.weiboName.set( wbNickname );
                model.weiboBound.set( true );
            }
            String qqNickname = entry.getQq_nickname();
            if ( qqNickname == null || qqNickname.length() == 0 ) {
                model.qqName.set( "未绑定" );
                model.qqBound.set( false );
            } else {
                model.qqName.set( qqNickname );
                model.qqBound.set( true );
            }
            model.user.set( entry );
        }
    }
}
