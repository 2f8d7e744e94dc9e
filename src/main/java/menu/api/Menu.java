package menu.api;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Menu is the list of items served on one day. It is both a
 * top-level JAXB object and a data mapping object.
 */
@XmlRootElement(name="menu")
public class Menu implements Serializable
{
	private static final long serialVersionUID = 6408391250167532518L;

	/** The day this menu is served. */
	private String day;

	/** The items served on the day, which can be read while they change. */
	private List<String> item;

	/**
	 * Access the day this menu is served.
	 */
	@XmlElement(name="day")
	public String getDay() {
		return day;
	}

	/**
	 * Set the day this menu is served.
	 */
	public void setDay(String day) {
		this.day = day;
	}

	/**
	 * Access the live list of items served on the day.
	 */
	@XmlElement(name="item")
	public List<String> getItem() {
		// This hands out the live list, not a copy, so changes through it change the menu. Because
		// there is no setter, JAXB adds unmarshalled items to this same list.
		return item;
	}

	/**
	 * Default constructor fills in an empty shell menu;
	 */
	public Menu() {
		// A CopyOnWriteArrayList lets readers walk a snapshot of the items while other threads add
		// or remove them, so a reader never sees a half-changed list.
		this.item = new CopyOnWriteArrayList<String>();
	}
}
