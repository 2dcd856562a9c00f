/*
 * A node that Main executes once, after every node has started.
 */
package ProOF.com.language;

public abstract class Run extends Approach {

    public abstract void execute() throws Exception;
}
