package menu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;

/**
 * MenuResourceIT sends each request of the menu service to the WAR
 * deployed on the server, through the EJB backend at /menu/ and the
 * in-process backend at /menu/local/. Each test uses its own days.
 */
public class MenuResourceIT {

	/** Where the deployed service answers. */
	private static final String BASE = "http://localhost:8080/menu/";

	/** The XML declaration that starts every XML answer. */
	private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";

	/**
	 * Send a request, with an XML body when body is not null, and
	 * return its status and the text of its answer as "status text".
	 */
	private static String send(String method, String path, String body) throws Exception {
		// The path is appended unencoded, so test days and items must be URL-safe.
		HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
		c.setRequestMethod(method);
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "text/xml");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		int status = c.getResponseCode();
		// getInputStream throws on an error status, so error bodies are read from getErrorStream,
		// which may return null.
		InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
		String text = "";
		if (in != null) {
			// The "\A" delimiter makes the whole stream one token. An empty body has no token, so
			// it gives "", as in "200 ".
			try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
				text = s.hasNext() ? s.next() : "";
			}
		}
		return status + " " + text;
	}

	/** POST and PUT add an item to a new or known day, and don't repeat it. */
	@Test
	public void addItemsAndGetDay() throws Exception {
		assertEquals("200 ", send("POST", "add-day/eggs", null));
		assertEquals("200 ", send("PUT", "add-day/toast", null));
		// Adding a known item leaves one copy, so rerunning on a live server keeps this
		// expectation.
		assertEquals("200 ", send("PUT", "add-day/eggs", null));
		assertEquals("200 " + XML + "<menu><day>add-day</day><item>eggs</item><item>toast</item></menu>",
				send("GET", "add-day", null));
	}

	/** GET / lists every day; GET /item/ finds the days that serve an item. */
	@Test
	public void listAllAndFindByItem() throws Exception {
		// These are setup calls. Their answers are not checked.
		send("POST", "find-day-1/find-jam", null);
		send("POST", "find-day-2/find-jam", null);
		send("POST", "find-day-2/find-tea", null);
		String all = send("GET", "", null);
		// Other tests share this store, so the full list is only checked in part.
		assertTrue(all, all.startsWith("200 " + XML + "<menu-list>"));
		assertTrue(all, all.contains("<menu><day>find-day-2</day><item>find-jam</item><item>find-tea</item></menu>"));
		assertEquals("200 " + XML + "<menu-list><menu><day>find-day-1</day><item>find-jam</item></menu>"
				+ "<menu><day>find-day-2</day><item>find-jam</item><item>find-tea</item></menu></menu-list>",
				send("GET", "item/find-jam", null));
		// An item served on no day is not found, rather than an empty list.
		assertEquals("404 request failed: not found: item/find-none", send("GET", "item/find-none", null));
	}

	/** POST / replaces the day's items, PUT / merges into them. */
	@Test
	public void postReplacesAndPutMerges() throws Exception {
		assertEquals("200 ", send("POST", "", "<menu><day>xml-day</day><item>soup</item><item>bread</item></menu>"));
		assertEquals("200 ", send("PUT", "", "<menu><day>xml-day</day><item>bread</item><item>eggs</item></menu>"));
		assertEquals("200 " + XML + "<menu><day>xml-day</day><item>soup</item><item>bread</item><item>eggs</item></menu>",
				send("GET", "xml-day", null));
		assertEquals("200 ", send("POST", "", "<menu><day>xml-day</day><item>fish</item></menu>"));
		assertEquals("200 " + XML + "<menu><day>xml-day</day><item>fish</item></menu>", send("GET", "xml-day", null));
	}

	/** A menu without a day can be neither posted nor put. */
	@Test
	public void menuWithoutDayIsBadRequest() throws Exception {
		String bad = "400 request failed: cannot parse request content: day is required";
		assertEquals(bad, send("POST", "", "<menu><item>fish</item></menu>"));
		assertEquals(bad, send("PUT", "", "<menu><item>fish</item></menu>"));
	}

	/** DELETE removes an item, then the day; what isn't there is not found. */
	@Test
	public void deleteItemAndDay() throws Exception {
		send("POST", "delete-day/a", null);
		send("POST", "delete-day/b", null);
		assertEquals("200 ", send("DELETE", "delete-day/a", null));
		assertEquals("200 " + XML + "<menu><day>delete-day</day><item>b</item></menu>", send("GET", "delete-day", null));
		assertEquals("404 request failed: not found: item/a", send("DELETE", "delete-day/a", null));
		assertEquals("200 ", send("DELETE", "delete-day", null));
		assertEquals("404 request failed: not found: day/delete-day", send("GET", "delete-day", null));
		assertEquals("404 request failed: not found: day/delete-day", send("DELETE", "delete-day", null));
	}

	/** The local backend keeps its own store, apart from the EJB's. */
	@Test
	public void localBackendHasItsOwnStore() throws Exception {
		assertEquals("200 ", send("POST", "local/local-day/rice", null));
		assertEquals("200 " + XML + "<menu><day>local-day</day><item>rice</item></menu>",
				send("GET", "local/local-day", null));
		// local-day exists only in the local store, so the EJB backend does not know it.
		assertEquals("404 request failed: not found: day/local-day", send("GET", "local-day", null));
	}

	/** Reading all days and finding an item stay whole while days and items are added and deleted. */
	@Test
	public void readWhileMenusChange() throws Exception {
		// The 200 days and 200 items make each read long enough to overlap the writer's changes.
		for (int i = 0; i < 200; i++) {
			send("POST", "local/busy-day-" + i + "/busy-tea", null);
		}
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < 200; i++) {
			items.append("<item>busy-item-" + i + "</item>");
		}
		send("PUT", "local/", "<menu><day>busy-day-0</day>" + items + "</menu>");
		Thread writer = new Thread(() -> {
			try {
				for (int i = 0; i < 300; i++) {
					send("POST", "local/busy-new/busy-tea", null);
					send("DELETE", "local/busy-new", null);
					send("POST", "local/busy-day-0/busy-new", null);
					send("DELETE", "local/busy-day-0/busy-new", null);
				}
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		writer.start();
		// Reads repeat until the writer ends, and every one of them must answer 200.
		while (writer.isAlive()) {
			for (String path : new String[] {"local/", "local/item/busy-tea"}) {
				String got = send("GET", path, null);
				assertTrue(path + " " + got, got.startsWith("200 "));
			}
		}
		writer.join();
	}
}
