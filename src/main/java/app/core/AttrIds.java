package app.core;

/**
 * Resource attribute ID arrays used as styleable sets; extendedButtonAttrs is buttonAttrs plus one
 * extra attribute.
 */
public final class AttrIds {
    public final static int[] toolbarAttrs = {2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852};
    public final static int[] switchAttrs = {2130968856, 2130968857, 2130968858, 2130968859, 2130968860};
    public final static int[] buttonAttrs = {2130968842, 2130968843, 2130968844, 2130968845, 2130968853};
    public final static int[] extendedButtonAttrs = {2130968842, 2130968843, 2130968844, 2130968845, 2130968853, 2130969538};
}
