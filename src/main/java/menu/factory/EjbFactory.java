package menu.factory;

import javax.naming.InitialContext;

import menu.api.MenuManager;
import menu.api.MenuManagerFactory;

/** Create a MenuManager for use by operations on the resource
 * by obtaining a remote reference to a MenuManagerBean.
 */
public class EjbFactory implements MenuManagerFactory {

	@Override
	public MenuManager getManager() {
		MenuManager mgr = null;
		try {
			InitialContext ic = new InitialContext();
			// The JNDI name used is the interface's fully qualified name.
			mgr = (MenuManager)ic.lookup(MenuManager.class.getCanonicalName());
		}
		catch (Exception e) {
			// A failed lookup is only logged, and the method then returns null.
			System.err.println("Exception while looking up backend: " + e);
		}
		return mgr;
	}
}
