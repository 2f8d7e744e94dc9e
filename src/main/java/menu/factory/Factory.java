package menu.factory;

import javax.servlet.ServletConfig;

import menu.api.MenuManager;
import menu.api.MenuManagerFactory;

/** Choose the backend for a servlet from its init-param "backend":
 * the MenuManagerBean through EjbFactory when it says "ejb", else
 * the in-process LocalFactory.
 */
public class Factory implements MenuManagerFactory {

	/** The name of the servlet init-param that chooses the backend. */
	public static final String BACKEND = "backend";

	/** The factory chosen for the servlet. */
	private MenuManagerFactory chosen;

	/** Read the servlet's parameter and choose the backend with it. */
	public Factory(ServletConfig config) {
		// The constant goes first so that a missing init-param (null) picks LocalFactory instead
		// of throwing.
		if ("ejb".equals(config.getInitParameter(BACKEND))) {
			chosen = new EjbFactory();
		}
		else {
			chosen = new LocalFactory();
		}
	}

	@Override
	public MenuManager getManager() {
		// The backend is fixed when the Factory is built; every call goes to that one factory.
		return chosen.getManager();
	}
}
