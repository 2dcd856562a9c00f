/*
 * Factory for the Run argument. Its choices are rebuilt on every call, and BRKGAFluxograma is the
 * first, so it is taken when no Run argument is given.
 */
package ProOF.apl.factorys;

import ProOF.apl.flaviana.method.BRKGAFluxograma;
import ProOF.apl.flaviana.method.ConversonInstance;
import ProOF.apl.flaviana.method.GeneticFlavi;
import ProOF.apl.flaviana.model.Ampola.AmpolaCplex;
import ProOF.com.language.Approach;
import ProOF.com.language.Factory;

public class fRun extends Factory {

    public static final fRun obj = new fRun();

    public String name() {
        return "Run";
    }

    public Approach[] choices() throws Exception {
        return new Approach[]{new BRKGAFluxograma(), new GeneticFlavi(), new AmpolaCplex(), new ConversonInstance()};
    }
}
