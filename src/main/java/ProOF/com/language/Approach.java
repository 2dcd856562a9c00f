/*
 * Every hook has an empty default, so a node overrides only the stages it takes part in.
 */
package ProOF.com.language;

import ProOF.com.Linker.LinkerApproaches;
import ProOF.com.Linker.LinkerParameters;
import ProOF.com.Linker.LinkerResults;

/**
 * A node of a run: Main calls services as it is added, then parameters, load, start and results
 * on every node.
 */
public abstract class Approach {

    public abstract String name();

    /**
     * Called from LinkerApproaches.add. This is where a node calls link.get or link.need to reach
     * other nodes.
     */
    public void services(LinkerApproaches link) throws Exception {
    }

    /**
     * Runs after linking has finished and before load.
     */
    public void parameters(LinkerParameters link) throws Exception {
    }

    public void load() throws Exception {
    }

    public void start() throws Exception {
    }

    public void results(LinkerResults link) throws Exception {
    }
}
