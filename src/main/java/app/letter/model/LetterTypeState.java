/*
 * Holds the letter types for a list along with an observable unread count that starts at 0, and
 * always answers true to isItemFlag.
 */
package app.letter.model;

import androidx.databinding.ObservableInt;

import app.module.core.view.list.item.ItemFlag;

import java.util.ArrayList;
import java.util.List;

import love.freebook.common.bean.letter.LetterType;

public final class LetterTypeState implements ItemFlag {
    public List<LetterType> letterTypes = new ArrayList();
    public ObservableInt unreadCount = new ObservableInt(0);

    @Override
    public boolean isItemFlag() {
        return true;
    }
}
