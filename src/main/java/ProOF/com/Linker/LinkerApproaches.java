/*
 * Holds the nodes of one run and links them together. get picks one choice per factory, from the
 * argument named after the factory or else the first choice, and adds it. need looks up a node
 * that was already added. Adding a node calls its services, so linking proceeds recursively, each
 * node being listed before the nodes it pulls in.
 */
package ProOF.com.Linker;

import ProOF.com.language.Approach;
import ProOF.com.language.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The nodes of one run, in the order in which they were added.
 */
public class LinkerApproaches {

    /**
     * Main walks this list in order for parameters, load, start and results.
     */
    public final List<Approach> nodes = new ArrayList<>();
    private final Map<String, String> args;
    /**
     * Caches the choice made for each factory, so a factory is resolved and its node added only
     * once per run.
     */
    private final Map<Factory, Approach> chosen = new HashMap<>();

    public LinkerApproaches(Map<String, String> args) {
        this.args = args;
    }

    public Approach add(Approach node) throws Exception {
        // The node is listed before its services run, so nodes that services adds come after it.
        nodes.add(node);
        node.services(this);
        return node;
    }

    /**
     * The run's own choice wins over current, so static nodes link afresh in each run.
     */
    public Approach get(Factory factory, Approach current) throws Exception {
        Approach node = chosen.get(factory);
        if (node == null) {
            String wanted = args.get(factory.name());
            List<String> names = new ArrayList<>();
            // choices() builds new objects, and it is called only when this factory has not been
            // resolved yet.
            for (Approach choice : factory.choices()) {
                names.add(choice.name());
                // The first choice whose name matches is kept. With no argument for this factory,
                // the first choice overall is kept.
                if (node == null && (wanted == null || wanted.equals(choice.name()))) {
                    node = choice;
                }
            }
            if (node == null) {
                // For example, Run=nothing gives "Run takes one of [...]" listing every choice's
                // name.
                throw new IllegalArgumentException(factory.name() + " takes one of " + names);
            }
            chosen.put(factory, node);
            add(node);
        }
        return node;
    }

    /**
     * Returns the first listed node of the given type. The needed node must already have been
     * added; this method never adds one.
     */
    public Approach need(Class<?> type, Approach current) throws Exception {
        for (Approach node : nodes) {
            if (type.isInstance(node)) {
                return node;
            }
        }
        // This is a plain Exception rather than IllegalArgumentException, so Main does not turn it
        // into a one-line message.
        throw new Exception("this run has no " + type.getSimpleName());
    }
}
