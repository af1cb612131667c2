/*
 * Groups attribute resource ids into fixed-order arrays; when one is passed to
 * obtainStyledAttributes, each result index matches a position here.
 */
package app.core;

import love.freebook.core.R;

public final class AttrIds {
    public final static int[] toolbarAttrs = {R.attr.holderColor, R.attr.holderIconHeight, R.attr.holderCorner, R.attr.holderCornerBottomLeft, R.attr.holderCornerBottomRight, R.attr.holderCornerTopLeft, R.attr.holderCornerTopRight};
    public final static int[] switchAttrs = {R.attr.notchButtonColor, R.attr.notchButtonSize, R.attr.notchFitSystemWindow, R.attr.notchTitleColor, R.attr.notchTitleSize};
    public final static int[] buttonAttrs = {R.attr.buttonAttr0, R.attr.buttonAttr1, R.attr.buttonAttr2, R.attr.buttonAttr3, R.attr.buttonAttr4};
    /**
     * Same ids as buttonAttrs in the same order, with buttonAttr5 appended as index 5.
     */
    public final static int[] extendedButtonAttrs = {R.attr.buttonAttr0, R.attr.buttonAttr1, R.attr.buttonAttr2, R.attr.buttonAttr3, R.attr.buttonAttr4, R.attr.buttonAttr5};
}
