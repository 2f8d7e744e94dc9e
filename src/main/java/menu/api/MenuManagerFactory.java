package menu.api;

/**
 * Callers must allow for a null manager, because EjbFactory returns null when its lookup fails.
 */
public interface MenuManagerFactory {
	/** Create a new manager reference from the factory. */
	MenuManager getManager();
}
