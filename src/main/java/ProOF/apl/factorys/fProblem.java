/*
 * Factory for the Problem argument. It has a single choice, FuntionFlavi, which is also taken when
 * no Problem argument is given.
 */
package ProOF.apl.factorys;

import ProOF.apl.flaviana.funtion.FuntionFlavi;
import ProOF.com.language.Approach;
import ProOF.com.language.Factory;

public class fProblem extends Factory {

    public static final fProblem obj = new fProblem();

    public String name() {
        return "Problem";
    }

    public Approach[] choices() {
        return new Approach[]{new FuntionFlavi()};
    }
}
