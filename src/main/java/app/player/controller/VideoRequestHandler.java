/*
 * Declares an empty component type that adds nothing to BaseComponent.
 */
package app.player.controller;

import app.base.BaseComponent;

public class VideoRequestHandler extends BaseComponent {

}
