/*
 * A Stop that ends after a fixed number of end() calls, read from the iterations argument.
 */
package ProOF.gen.stopping;

import ProOF.com.Linker.LinkerParameters;

/**
 * Counts the calls to end() from start(); true once they pass iterations.
 */
public class Iteration extends Stop {

    private int iterations;
    private int count;

    public String name() {
        return "Iteration";
    }

    @Override
    public void parameters(LinkerParameters link) throws Exception {
        // Defaults to 1000 with a minimum of 1.
        iterations = link.Int("iterations", 1000, 1, Integer.MAX_VALUE, "Numero de iteracoes");
    }

    @Override
    public void start() throws Exception {
        count = 0;
    }

    public boolean end() throws Exception {
        // Pre-increment: with iterations 3, the calls return false, false, false, then true.
        return ++count > iterations;
    }
}
