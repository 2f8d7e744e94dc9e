package menu.api;

/**
 * MenuContainer holds a MenuList, providing access to the list.
 */
public interface MenuContainer {

	/** Retrieve the backing menu list. */
	public MenuList getMenus();
}
