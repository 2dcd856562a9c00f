/*
 * Parses name=value arguments and lets the Run factory's choice link every node it needs. Main
 * then calls parameters, load and start on all nodes in link order, executes the run and collects
 * results. A refused choice or parameter ends the program with one line on standard error and exit
 * status 1.
 */
package ProOF;

import ProOF.apl.factorys.fRun;
import ProOF.com.Linker.LinkerApproaches;
import ProOF.com.Linker.LinkerParameters;
import ProOF.com.Linker.LinkerResults;
import ProOF.com.language.Approach;
import ProOF.com.language.Run;

import java.util.HashMap;
import java.util.Map;

/**
 * The start: every argument is name=value, naming a factory's choice or a parameter.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (String arg : args) {
            // The first = splits the argument, so an argument such as Instances for Model1=a.dat
            // keeps its spaces in the name. An argument with no = makes substring throw.
            int eq = arg.indexOf('=');
            values.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        LinkerApproaches link = new LinkerApproaches(values);
        Run run;
        try {
            // Choosing the run calls its services, which in turn link the nodes it needs, so
            // link.nodes is complete after this line.
            run = (Run) link.get(fRun.obj, null);
            LinkerParameters parameters = new LinkerParameters(values);
            // Parameters are read only after linking has finished, so every node in the run is
            // reached.
            for (Approach node : link.nodes) {
                node.parameters(parameters);
            }
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(1);
            return;
        }
        // Every node is loaded before any node is started.
        for (Approach node : link.nodes) {
            node.load();
        }
        for (Approach node : link.nodes) {
            node.start();
        }
        run.execute();
        // Results are written only after execute has returned.
        LinkerResults results = new LinkerResults();
        for (Approach node : link.nodes) {
            node.results(results);
        }
    }
}
