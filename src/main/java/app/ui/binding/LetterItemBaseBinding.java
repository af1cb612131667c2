/*
 * Holds the views shared by a letter card binding: three book item bindings, a book covers
 * binding, a view stub proxy and four further child bindings, all final and assigned only in the
 * constructor, plus the liked and letter variables. No setters or binding logic are declared here,
 * so a subclass supplies executeBindings and the rest.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import love.freebook.common.bean.letter.LetterBean;

public abstract class LetterItemBaseBinding extends ViewDataBinding {

    public final BookItemBaseBinding firstBookItem;
    public final BookItemBaseBinding secondBookItem;
    public final BookItemBaseBinding thirdBookItem;
    public final BookCoversBinding itemWithExtra;

    /**
     * Wraps a ViewStub, so the binding behind it exists only after inflation.
     */
    public final ViewStubProxy stubView;
    public final LetterContentBinding ratingItem;
    public final LetterBinding likeGroup;
    public final LetterTopicsBaseBinding topicList;
    public final LetterBaseBinding contentItem;

    public ObservableBoolean liked;
    public LetterBean letter;

    public LetterItemBaseBinding(Object bindingComponent, View view , int localFieldCount ,
                                    BookItemBaseBinding firstBookItem, BookItemBaseBinding secondBookItem, BookItemBaseBinding thirdBookItem, BookCoversBinding itemWithExtra,
                                    ViewStubProxy stubView, LetterContentBinding ratingItem, View view2, LetterBinding likeGroup, LetterTopicsBaseBinding topicList, LetterBaseBinding contentItem) {

        // Each argument goes to the field of the same name; localFieldCount is passed straight to
        // ViewDataBinding, which sizes its table of observed local fields from it.
        super(bindingComponent, view, localFieldCount);
        this.firstBookItem = firstBookItem ;
        this.secondBookItem = secondBookItem ;
        this.thirdBookItem = thirdBookItem ;
        this.itemWithExtra = itemWithExtra ;

        this.stubView = stubView ;
        this.ratingItem = ratingItem ;
        this.likeGroup = likeGroup ;
        this.topicList = topicList ;
        this.contentItem = contentItem ;
    }
}
