package menu.service;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import menu.api.MenuException;
import menu.api.NotFoundException;
import menu.api.ParsingException;

/**
 * MenuExceptionMapper turns a MenuException into a
 * reasonable response.
 *
 */
@Provider
public class MenuExceptionMapper implements ExceptionMapper<MenuException> {

	/**
	 * Convert a caught MenuException into a reasonable response string
	 * and status code.
	 */
	@Override
	public Response toResponse(MenuException me){
		// Any MenuException other than the two subclasses below becomes a 500 with a generic
		// summary.
		String summary = "unspecified problem";
		Response.Status status = Response.Status.INTERNAL_SERVER_ERROR;

		if (me instanceof NotFoundException) {
			summary = "not found";
			status = Response.Status.NOT_FOUND;
		}

		else if (me instanceof ParsingException) {
			summary = "cannot parse request content";
			status = Response.Status.BAD_REQUEST;
		}

		// The body is plain text, e.g. "request failed: not found: day/Monday".
		return Response.status(status).entity("request failed: " + summary + ": " + me.getMessage()).type("text/plain").build();
	}
}
