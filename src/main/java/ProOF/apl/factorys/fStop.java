/*
 * Factory for the Stop argument. Iteration is its only choice and therefore the default.
 */
package ProOF.apl.factorys;

import ProOF.com.language.Approach;
import ProOF.com.language.Factory;
import ProOF.gen.stopping.Iteration;

public class fStop extends Factory {

    public static final fStop obj = new fStop();

    public String name() {
        return "Stop";
    }

    public Approach[] choices() {
        return new Approach[]{new Iteration()};
    }
}
