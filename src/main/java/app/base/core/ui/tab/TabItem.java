package app.base.core.ui.tab;

/**
 * A tab of a tab strip over a pager: the variable type of the core TabPagerBinding, which binds
 * nothing from it.
 */
public class TabItem {
}
