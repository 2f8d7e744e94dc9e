package menu.factory;

import menu.api.MenuList;
import menu.api.MenuManager;
import menu.api.MenuManagerFactory;
import menu.management.MenuManagerImpl;

/** Create a MenuManager for use by operations on the resource. */
public class LocalFactory implements MenuManagerFactory {

	/**
	 * Store the menu list here so that all class instances can use it.
	 */
	private static MenuList menus = new MenuList();

	@Override
	public MenuManager getManager() {
		// Every manager wraps the same static list, so all instances share data that is kept only
		// in memory.
		return new MenuManagerImpl(menus);
	}

}
