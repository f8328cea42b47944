/*
 * Views that report whether they are expanded and can switch that state.
 */
package expandable;

public interface Expandable {

    boolean isExpanded();

    boolean setExpanded(boolean expanded);
}
