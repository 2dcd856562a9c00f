/*
 * Runs Main end to end with arguments and checks the captured output: the best fitness of each
 * metaheuristic branch, the optimum of the example model, a conversion that round-trips through
 * uIO, and one-line refusals. Refusals run in a separate JVM because Main calls System.exit.
 */
package ProOF;

import ProOF.utilities.uIO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Scanner;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

class MainTest {

    /**
     * Captures standard output during main and restores it in finally, even when main throws.
     */
    private static String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        System.setOut(new PrintStream(text));
        try {
            Main.main(args);
        } finally {
            System.setOut(out);
        }
        return text.toString();
    }

    @Test
    void metaheuristicsReachNearTheOptimumInEveryBranch() throws Exception {
        // Covers each crossover type of BRKGA-fluxo and each selection of GA-PINF. Entries without
        // a third argument get iterations=200.
        String[][] runs = {
            {"Run=BRKGA-fluxo", "tipo-cruzamento=aleaorio"},
            {"Run=BRKGA-fluxo", "tipo-cruzamento=roleta"},
            {"Run=BRKGA-fluxo", "tipo-cruzamento=primeiros-elite"},
            {"Run=GA-PINF", "selecao=torneio", "iterations=3000"},
            {"Run=GA-PINF", "selecao=aleatorio", "iterations=3000"}};
        for (String[] args : runs) {
            String out = run(args[0], args[1], args.length > 2 ? args[2] : "iterations=200");
            // The greedy leading .* makes the capture the last "best fitness =" line in the
            // output.
            double best = Double.parseDouble(out.replaceAll("(?s).*best fitness = (\\S+).*", "$1"));
            // The bounds 0.51 and 0.7 are the accepted range for best. The message names the
            // arguments and the value found.
            assertTrue(best >= 0.51 - 1e-9 && best < 0.7, String.join(" ", args) + ": " + best);
        }
    }

    @Test
    void ampolasSolvesTheExampleToItsOptimum() throws Exception {
        // Product 0 must cover its demand of 50 at t = 0 (54 with a setup); then product 1 twice
        // (36 with a setup, 54 without) earns 2 * 90 = 180, more than product 0's 81 + 81.
        String out = run("Run=Ampolas-Cplex", "Instances for Model1=examples/ampolas.dat");
        assertTrue(out.contains("status = OPTIMAL"), out);
        // The objective is read from the "objective =" line that CplexFull prints.
        assertEquals(234, Double.parseDouble(out.replaceAll("(?s).*objective = (\\S+).*", "$1")), 1e-6);
        // Expects the rows printed by CplexExtended.print with a width of ten and two decimals.
        assertTrue(out.contains("estoque =\n      4.00      4.00      4.00\n      0.00     36.00     90.00\n"), out);
    }

    @Test
    void conversionWritesADatThatReadsBack() throws Exception {
        // The conversion writes gr3.dat in the working directory, and finally deletes it even when
        // an assertion fails.
        File dat = new File("gr3.dat");
        try {
            run("Run=ConversonInstance", "File for TSP=examples/gr3.txt");
            try (Scanner sc = new Scanner(dat)) {
                // Statements are read back in the order written: a double 6, then an integer 3,
                // then a 3 by 3 matrix.
                assertEquals(6, uIO.ReadDoubleOpl(sc));
                assertEquals(3, uIO.ReadIntOpl(sc));
                assertArrayEquals(new double[][]{{0, 1, 2}, {1, 0, 3}, {2, 3, 0}}, uIO.ReadMatrixDoubleOpl(sc));
            }
        } finally {
            dat.delete();
        }
    }

    @Test
    void refusedValuesEndWithOneLine() throws Exception {
        String[][] cases = {
            {"Run=GA-PINF", "n-individuos=1", "n-individuos"},
            {"Run=BRKGA-fluxo", "p-elite=2", "p-elite"},
            {"Run=GA-PINF", "selecao=roleta", "selecao"},
            {"Run=nothing", "iterations=5", "Run"},
            {"Run=Ampolas-Cplex", "Instances for Model1=missing.dat", "Instances for Model1"},
            {"Run=ConversonInstance", "File for TSP=examples/ampolas.dat", "File for TSP"}};
        for (String[] c : cases) {
            // A child JVM on the same class path, because System.exit would end the test JVM.
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "-cp", System.getProperty("java.class.path"), "ProOF.Main", c[0], c[1]).start();
            // Reads all of standard error before waiting for the exit code.
            String err = new String(p.getErrorStream().readAllBytes());
            assertEquals(1, p.waitFor(), c[1]);
            // The message must start with the refused argument's name followed by " takes " and be
            // exactly one line. For Run=nothing, the Run error comes first and iterations is never
            // read.
            assertTrue(err.startsWith(c[2] + " takes ") && err.indexOf('\n') == err.length() - 1, err);
        }
    }
}
