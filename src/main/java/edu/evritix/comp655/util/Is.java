package edu.evritix.comp655.util;

import java.util.Collection;

/**
 * Is contains a handful of simple utilities for testing object values
 * that Java should have included.
 */
public class Is {

	/** Is this String missing? */
	public static boolean missing(String s) {
		// An empty string counts as missing just like null. A string of only spaces counts as
		// present.
		if (s == null || s.length() < 1) {
			return true;
		}
		return false;
	}

	/** Is this Collection missing or empty? */
	@SuppressWarnings("rawtypes")
	public static boolean missing(Collection c) {
		// A null or empty collection is missing. A collection holding only null elements is
		// present.
		if (c == null || c.size() == 0) {
			return true;
		}
		return false;
	}

	/** Is this Object reference missing? */
	public static boolean missing(Object o) {
		if (o == null) {
			return true;
		}
		return false;
	}

	/** Is this String present? */
	public static boolean present(String s) {
		return !missing(s);
	}

	/** Is this Collection present? */
	@SuppressWarnings("rawtypes")
	public static boolean present(Collection c) {
		return !missing(c);
	}

	/** Is this Object reference present? */
	public static boolean present(Object o) {
		return !missing(o);
	}
}
