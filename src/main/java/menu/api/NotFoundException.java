package menu.api;

/**
 * NotFoundException tells that a requested day or item does not exist.
 */
public class NotFoundException extends MenuException {

	private static final long serialVersionUID = -4385611937023415863L;

	/** Create the exception with a message naming what was not found. */
	public NotFoundException(String message) {
		// Extends MenuException, so handlers of the base also catch this.
		super(message);
	}
}
