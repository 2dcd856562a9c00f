/*
 * Typed readers over the parsed arguments. Int and Dbl share number(), which checks the default
 * against the range too. Itens returns an index into its list, and File returns only an existing
 * file with one of the given extensions. Every refusal is an IllegalArgumentException, which Main
 * prints and then exits with.
 */
package ProOF.com.Linker;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.function.ToDoubleFunction;

/**
 * Reads each parameter from the argument of the same name, or takes its default; a refused value
 * throws IllegalArgumentException naming the parameter and what it accepts.
 */
public class LinkerParameters {

    private final Map<String, String> args;

    public LinkerParameters(Map<String, String> args) {
        this.args = args;
    }

    public int Int(String name, int def, int min, int max, String description) {
        // Integer.parseInt refuses text such as 2.5, and the parsed value is then range-checked as
        // a double before the cast.
        return (int) number(name, def, min, max, "an integer in [" + min + ", " + max + "]", Integer::parseInt);
    }

    public double Dbl(String name, double def, double min, double max, String description) {
        return number(name, def, min, max, "a number in [" + min + ", " + max + "]", Double::parseDouble);
    }

    /**
     * For example, the parameter iterations with value 0 and range [1, 2147483647] throws
     * "iterations takes an integer in [1, 2147483647]". The text NaN parses under Dbl but fails
     * both comparisons, so it is refused.
     */
    private double number(String name, double def, double min, double max, String accepts, ToDoubleFunction<String> parse) {
        String value = args.get(name);
        try {
            double x = value == null ? def : parse.applyAsDouble(value);
            if (x >= min && x <= max) {
                return x;
            }
        } catch (NumberFormatException e) {
        }
        throw new IllegalArgumentException(name + " takes " + accepts);
    }

    public int Itens(String name, int def, String[] items) {
        String value = args.get(name);
        // The default is an index returned as given. A value that is not in items gives -1 and is
        // refused.
        int index = value == null ? def : Arrays.asList(items).indexOf(value);
        if (index < 0) {
            throw new IllegalArgumentException(name + " takes one of " + Arrays.toString(items));
        }
        return index;
    }

    public File File(String name, String def, String[] extensions) {
        // With no argument and a null default, the value is refused.
        String value = args.getOrDefault(name, def);
        if (value != null && new File(value).isFile()
                && Arrays.stream(extensions).anyMatch(ext -> value.endsWith("." + ext))) {
            return new File(value);
        }
        throw new IllegalArgumentException(name + " takes an existing file ending in ." + String.join(" or .", extensions));
    }
}
