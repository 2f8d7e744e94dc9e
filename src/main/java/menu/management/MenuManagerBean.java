package menu.management;

import javax.ejb.Stateless;

import menu.api.MenuList;
import menu.api.MenuManager;

/**
 * Instances are stateless, but all of them share the one static list, so menus persist between
 * calls within this JVM.
 */
@Stateless
public class MenuManagerBean extends MenuManagerImpl implements MenuManager {

	/**
	 * Store the menu list here so that all class instances can use it.
	 */
	private static MenuList menus;

	static {
		menus = new MenuList();
	}

	/**
	 * Constructor simply supplies our menu list to let inherited methods
	 * use the contents.
	 */
	public MenuManagerBean() {
		super(menus);
	}
}
