/*
 * Concrete listener that inherits every no-op callback of ActivityListener and overrides none of
 * them.
 */
package com.quaviro.screpvp;

public class DefaultActivityListener extends ActivityListener {
}
