package menu.api;

/**
 * ParsingException tells that the content of a request cannot be used.
 */
public class ParsingException extends MenuException {

	private static final long serialVersionUID = 3092647265801573950L;

	/** Create the exception with a message naming what is wrong. */
	public ParsingException(String message) {
		// Extends MenuException, so handlers of the base also catch this.
		super(message);
	}
}
