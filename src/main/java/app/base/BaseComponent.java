package app.base;

import com.squareup.picasso.RequestHandler;

/**
 * The video request handler registered with the image loader; it adds nothing of its own.
 */
public class BaseComponent extends RequestHandler {
}
