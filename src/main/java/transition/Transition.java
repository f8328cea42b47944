package transition;

/** An animation from the current to a newly loaded resource. */
public interface Transition<R> {
}
