/*
 * A named choice point whose argument value selects one of its Approach objects by name().
 */
package ProOF.com.language;

public abstract class Factory {

    public abstract String name();

    /**
     * New objects on each call; the first one is taken when the factory is not named.
     */
    public abstract Approach[] choices() throws Exception;
}
