package menu.service;

import edu.evritix.comp655.util.Is;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import menu.api.Menu;
import menu.api.MenuManager;
import menu.api.NotFoundException;
import menu.api.ParsingException;
import menu.factory.Factory;

/**
 * MenuResource provides the client with operations on a resource. This class
 * implements operations on one or more menu lists. Data for a generated
 * instance of MenuResource is accessible through a backend data structure.
 *
 */
@Path("")
public class MenuResource {

	/**
	 * Manager fits between MenuResource and 
	 * persistence details.
	 */
	MenuManager manager;

	/**
	 * 	Extract some basic parameters available to the servlet, and use
	 * to choose which type of backend to use.
	 */
	public MenuResource(@Context ServletConfig config) {
		// Create a manager for backend access.
		manager = new Factory(config).getManager();
	}

	/**
	 * Get all available menus.
	 */
	@GET
	@Produces(MediaType.TEXT_XML)
	public Response getAll()
	{
		return Response.ok(manager.getAll()).build();
	}

	/**
	 * Get all menu lists with the specified item.
	 * @throws NotFoundException
	 * ('item' is an artificial path parameter to specify the subresource.)
	 */
	@GET
	@Path("item/{wanted}")
	@Produces(MediaType.TEXT_XML)
	public Response getSeveral(@PathParam("wanted") String wanted)
			throws NotFoundException
	{
		// NotFoundException propagates to MenuExceptionMapper, which gives 404 when no menu has
		// the item.
		return Response.ok(manager.findItem(wanted)).build();
	}

	/**
	 * Return the list of items for a specified day.
	 */
	@GET
	@Path("{day}")
	@Produces(MediaType.TEXT_XML)
	public Response getOne(@PathParam("day") String day)
			throws NotFoundException
	{
		// An unknown day throws NotFoundException, which is mapped to 404.
		return Response.ok(manager.getDay(day)).build();
	}

	/**
	 * Save a list of items for a specified day. The day is created if
	 * it doesn't already exist.
	 */
	@POST
	@Path("{day}/{item}")
	public Response addItem(@PathParam("day") String day,
			@PathParam("item") String item)
	{
		// A single path item is wrapped in a list. Re-adding an existing item leaves the menu
		// unchanged and still returns 200.
		List<String> items = new ArrayList<String>();
		items.add(item);
		manager.addItems(day, items);
		return Response.ok().build();
	}

	/**
	 * Save a list of items for a specified day. The day is created if
	 * it doesn't already exist.
	 * @throws ParsingException 
	 */
	@POST
	@Consumes(MediaType.TEXT_XML)
	// Day is provided in the Menu object now.
	// No content to send back.
	public Response loadItems(Menu menu)
			throws ParsingException
	{
		// A missing body or day becomes a 400 response through ParsingException.
		if (Is.missing(menu)) {
			throw new ParsingException("menu is required");
		}
		if (Is.missing(menu.getDay())) {
			throw new ParsingException("day is required");
		}
		// POST replaces the day: the old menu is deleted first so only the posted items remain.
		// The delete and the add are separate steps, so another request may briefly see the day
		// missing.
		try {
			manager.deleteDay(menu.getDay());
		}
		catch (NotFoundException e) {
			// no problem if we haven't saved the menu previously
		}
		// If the posted menu has no items, addItems does nothing, so the day ends up removed
		// rather than empty.
		manager.addItems(menu.getDay(), menu.getItem());
		return Response.ok().build();
	}

	/**
	 * Save a list of items for a specified day. The day is created if
	 * it doesn't already exist.
	 */
	@PUT
	@Path("{day}/{item}")
	public Response addItemPut(@PathParam("day") String day,
			@PathParam("item") String item)
	{
		// This delegates so PUT and POST on day/item behave the same.
		return addItem(day, item);
	}

	/**
	 * Save a list of items for a specified day. The day is created if
	 * it doesn't already exist.
	 * @throws ParsingException 
	 */
	@PUT
	@Consumes(MediaType.TEXT_XML)
	// Day is provided in the Menu object now.
	// No response content.
	public Response loadItemsPut(Menu menu)
			throws ParsingException
	{
		if (Is.missing(menu)) {
			throw new ParsingException("menu is required");
		}
		if (Is.missing(menu.getDay())) {
			throw new ParsingException("day is required");
		}
		// Unlike POST, PUT merges into the existing items instead of replacing them.
		manager.addItems(menu.getDay(), menu.getItem());
		return Response.ok().build();
	}

	/**
	 * Delete an item from a day.
	 * @throws NotFoundException 
	 */
	@DELETE
	@Path("{day}/{item}")
	public Response deleteItem(@PathParam("day") String day,
			@PathParam("item") String item)
					throws NotFoundException
	{
		// An unknown day or item is mapped to 404.
		manager.deleteItem(day, item);
		return Response.ok().build();
	}

	/**
	 * Delete a day. This deletes the items attached
	 * to the day also.
	 * @throws NotFoundException 
	 */
	@DELETE
	@Path("{day}")
	public Response deleteDay(@PathParam("day") String day)
			throws NotFoundException
	{
		// Deleting an unknown day is mapped to 404.
		manager.deleteDay(day);
		return Response.ok().build();
	}
}
