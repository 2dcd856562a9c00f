/*
 * A node with only a name; it links no operator.
 */
package ProOF.gen.operator;

import ProOF.com.language.Approach;

public class Mutation extends Approach {

    public static final Mutation obj = new Mutation();

    public String name() {
        return "Mutation";
    }
}
