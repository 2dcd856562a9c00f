/*
 * A stopping rule, asked once per step whether the run should end.
 */
package ProOF.gen.stopping;

import ProOF.com.language.Approach;

public abstract class Stop extends Approach {

    public abstract boolean end() throws Exception;
}
