package menu.api;

/**
 * MenuException is the base of the problems a request on the menus
 * can meet; MenuExceptionMapper turns it into a response.
 */
public class MenuException extends Exception {

	/**
	 * A fixed value keeps serialized forms readable after the class is rebuilt.
	 */
	private static final long serialVersionUID = 1510254723618104325L;

	/** Create the exception with a message naming the problem. */
	public MenuException(String message) {
		super(message);
	}
}
