package menu.management;

import edu.evritix.comp655.util.Is;

import java.util.List;

import menu.api.Menu;
import menu.api.MenuList;
import menu.api.MenuManager;
import menu.api.NotFoundException;

public class MenuManagerImpl implements MenuManager {

	/**
	 * specifies how to construct a MenuContainerImpl item.
	 */
	public static final String menuContainerClass = "menu.persistence.MenuContainerImpl";

	/**
	 * ml is all of the menu includes and their days, after
	 * the object has been fully loaded.
	 */
	private MenuList ml;

	public MenuManagerImpl(MenuList ml) {
		this.ml = ml;
	}

	/**
	 * Note what to serve for the next day. Items are added to the
	 * day logged in case we forgot something, but we don't duplicate
	 * items while we're at it.
	 * 
	 * @param day
	 * @param items
	 */
	public void addItems(String day, List<String> items)
	{
		// A null or empty day or item list is silently ignored, and no day is created.
		if (Is.missing(day) || Is.missing(items)) {
			return;
		}

		// Look for the day's list.
		Menu m = null;
		// Find-or-create runs under the list lock so two callers adding the same new day create
		// only one Menu.
		synchronized (ml) {
			m = ml.find(day);
			if (Is.missing(m)) {
				// If we find no menu, then add a brand new one.
				m = new Menu();
				m.setDay(day);
				ml.getMenuList().add(m);
			}
		}

		// Add just any new items to the menu.
		synchronized (m) {
			// Checking and adding under the menu's lock stops concurrent adds from storing an item
			// twice. Duplicates within the given list are also skipped.
			for (String item : items) {
				if (m.getItem().indexOf(item) < 0) {
					m.getItem().add(item);
				}
			}
		}
	}

	/**
	 * deleteDay removes any info about the day and the items served.
	 * If day is missing, nothing is done.
	 * @param day
	 * @throws NotFoundException
	 */
	public void deleteDay(String day) throws NotFoundException
	{
		if (Is.missing(day)) {
			return;
		}

		// Find the requested day to remove it.
		synchronized (ml) {
			// getDay throws NotFoundException for an unknown day, so nothing is removed. Holding
			// the list lock keeps addItems from finding the day while it is being deleted.
			Menu m = getDay(day);
			ml.getMenuList().remove(m);
		}
	}

	/**
	 * deleteItem removes an item from the day's list of items.
	 * @param day
	 * @param item
	 * @throws NotFoundException
	 */
	public void deleteItem(String day, String item)
			throws NotFoundException
	{
		// A missing day or item returns quietly instead of throwing NotFoundException.
		if (Is.missing(day) || Is.missing(item)) {
			// nothing to do
			return;
		}

		// Find the menu for the requested day.
		Menu m = getDay(day);

		// Find and remove the item from the day's item list, if it exists.
		synchronized (m) {
			// An item that isn't on the day's list throws, e.g. "item/rice".
			if (m.getItem().indexOf(item) > -1) {
				m.getItem().remove(item);
			}
			else {
				throw new NotFoundException("item/"+item);
			}
		}
	}

	/**
	 * Return a list of days holding an item.
	 * @param item
	 * @throws NotFoundException in case we didn't find any matching days
	 */
	public MenuList findItem(String item) throws NotFoundException
	{
		MenuList found = new MenuList();
		// A missing item skips the scan and ends in NotFoundException, the same as no match. The
		// result holds the same Menu objects, not copies.
		if (Is.present(item)) {
			for (Menu m : ml.getMenuList()) {
				if (m.getItem().indexOf(item) > -1) {
					found.getMenuList().add(m);
				}
			}
		}
		if (found.getMenuList().size() > 0) {
			return found;
		}
		throw new NotFoundException("item/"+item);
	}

	/**
	 * Return everything we have in our menu list.
	 */
	public MenuList getAll()
	{
		// This returns the live shared list, so a change made through it is seen by every manager.
		return ml;
	}

	/**
	 * Return a Menu for the specified day. Day is case sensitive.
	 * @throws NotFoundException 
	 */
	public Menu getDay(String day) throws NotFoundException
	{
		// A missing day returns null rather than throwing.
		if (Is.missing(day)) {
			return null;
		}
		Menu m = ml.find(day);
		if (Is.missing(m)) {
			throw new NotFoundException("day/"+day);
		}
		return m;
	}
}
