package menu.api;

import java.util.List;

import javax.ejb.Remote;

/**
 * A MenuManager allows creating and maintaining MenuList
 * objects, which serve as a valid backing store for the
 * MenuResource.
 */
@Remote
public interface MenuManager {
	/**
	 * Retrieve all of the MenuList.
	 */
	MenuList getAll();


	/**
	 * Return a list of menus that include the item.
	 * @throws NotFoundException 
	 */
	MenuList findItem(String item) throws NotFoundException;


	/**
	 * Return the list of items for a specified day.
	 * @param day
	 * @return null if day is missing, else the day Menu reference
	 * @throws NotFoundException
	 */
	Menu getDay(String day) throws NotFoundException;


	/**
	 * Save a list of items for a specified day.
	 * The day is created if it doesn't already exist.
	 * New items are merged into any existing item list on the day.
	 */
	void addItems(String day, List<String> item);

	/**
	 * Delete an item from a day.
	 * @param day
	 * @param item
	 * @throws NotFoundException
	 */
	void deleteItem(String day, String item) throws NotFoundException;

	/**
	 * Delete a day. This deletes the items attached
	 * to the day also.
	 * @throws NotFoundException
	 */
	void deleteDay(String day) throws NotFoundException;
}
