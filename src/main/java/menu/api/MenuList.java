package menu.api;

import edu.evritix.comp655.util.Is;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * MenuList is a container to group a set of menus. It is both a
 * top-level JAXB object and a data mapping object.
 */
@XmlRootElement(name="menu-list")
public class MenuList implements Serializable
{
	private static final long serialVersionUID = 2147033173729459893L;

	/**
	 * Access a list of Menu objects.
	 */
	@XmlElement(name="menu")
	public List<Menu> getMenuList() {
		return menuList;
	}

	/** The list simply a list of menus, which can be read while it changes. */
	private List<Menu> menuList;

	/** Obtain a Menu for the specified day if it exists. If it
	 * doesn't, return null. Day is case sensitive.
	 */
	public Menu find(String day) {
		// A null or empty day never matches. Otherwise the first menu whose day is exactly equal
		// is returned.
		if (Is.missing(day)) {
			return null;
		}
		for (Menu m : menuList) {
			if (day.equals(m.getDay())) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Default constructor fills in an empty shell menu list;
	 */
	public MenuList() {
		// A copy-on-write list lets readers such as find iterate while another thread adds or
		// removes menus. Every change copies the backing array.
		this.menuList = new CopyOnWriteArrayList<Menu>();
	}
}
